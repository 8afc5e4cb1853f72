/*
 * An Executor subtype that declares nothing beyond the inherited execute method.
 */
package app.threading;

import java.util.concurrent.Executor;

public interface ExecutorInterface extends Executor {
}

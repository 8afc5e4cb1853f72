/*
 * A generic marker interface over V that declares no members at all.
 */
package app.generic;

public interface Member<V> {
}

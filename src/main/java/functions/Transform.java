/*
 * A generic marker interface over T and V that declares no methods.
 */
package functions;

public interface Transform<T, V> {
}

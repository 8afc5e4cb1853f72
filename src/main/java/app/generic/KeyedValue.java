/*
 * Combines the descriptor, element and container roles, and adds a string key.
 */
package app.generic;

public interface KeyedValue<T> extends Descriptor, Element, Container {
    String key();
}

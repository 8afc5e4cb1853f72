/*
 * Marks a member type as reducible and adds nothing beyond Member.
 */
package app.generic;

public interface Reducible<V> extends Member<V> {
}

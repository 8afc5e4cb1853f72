/*
 * Joins the reducible and relation contracts into one type and adds no members.
 */
package app.generic;

public interface Mapping<T, V> extends Reducible<V>, Relation<T, V> {
}

/*
 * Pairs a transform from T to V with a builder that is also an accessor and a transform.
 */
package app.generic;

import functions.Transform;

public interface Relation<T, V> extends Reducible<V>, Transform<T, V> {
    Relation.Builder<T, V> builder();

    public interface Builder<T, V> extends Accessor, Transform<T, V> {
    }
}

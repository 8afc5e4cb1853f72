// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package t1;

/** The role of a node that acts as a button. */
public final class e_2 {
    @Override
    public boolean equals(Object other) {
        return other instanceof e_2;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}

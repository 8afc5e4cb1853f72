// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package semantics;

/** The role of a node that acts as a button. */
public final class Role {
    @Override
    public boolean equals(Object other) {
        return other instanceof Role;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}

// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package runtime;

import kotlin.jvm.functions.Function2;

/** A restartable group: update() keeps the block that composes the group again. */
public final class RestartScope {
    public Function2<Object, Object, Object> block;

    @SuppressWarnings("unchecked")
    public void update(Function2 block) {
        this.block = block;
    }
}

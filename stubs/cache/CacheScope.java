// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package cache;

import kotlin.jvm.functions.Function1;

import units.DensityInfo;
import units.LayoutDir;

/** What a drawWithCache block sees: the node's size, density and direction. */
public final class CacheScope implements DensityInfo {
    /** What onDrawWithContent gives back: the block that draws the node. */
    public static final class DrawResult {
        public final Function1<Object, Object> block;

        DrawResult(Function1<Object, Object> block) {
            this.block = block;
        }
    }

    private final long size;
    private final DensityInfo density;
    private final LayoutDir layoutDirection;

    public CacheScope(long size, DensityInfo density, LayoutDir layoutDirection) {
        this.size = size;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    public long getSize() {
        return size;
    }

    public LayoutDir getLayoutDirection() {
        return layoutDirection;
    }

    @SuppressWarnings("unchecked")
    public DrawResult onDrawWithContent(Function1 block) {
        return new DrawResult(block);
    }
}

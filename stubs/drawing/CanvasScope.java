// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package drawing;

import geometry.OffsetValues;

import graphics.DrawCanvas;

import units.DensityInfo;
import units.LayoutDir;

import util.ComposeUtils;

/** Where drawing goes: a canvas of a size, at a density and in a layout direction. */
public class CanvasScope {
    public static final class Params {
        public DensityInfo density;
        public LayoutDir layoutDirection;
        public DrawCanvas canvas;
        public long size;

        public void setDensity(DensityInfo density) {
            this.density = density;
        }

        public void setLayoutDirection(LayoutDir layoutDirection) {
            this.layoutDirection = layoutDirection;
        }

        public void setCanvas(DrawCanvas canvas) {
            this.canvas = canvas;
        }
    }

    public final Params params = new Params();

    public long size() {
        return params.size;
    }

    public long center() {
        return ComposeUtils.packOffset(OffsetValues.x(params.size) / 2, OffsetValues.y(params.size) / 2);
    }

    public DrawContextHandle drawContext() {
        return new DrawContextHandle(params);
    }
}

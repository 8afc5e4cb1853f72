// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package drawing;

import geometry.OffsetValues;

import graphics.DrawCanvas;

public final class DrawContextHandle {
    /** Transforms the canvas that later drawing goes to. */
    public final class Transform {
        public void scale(float scaleX, float scaleY, long pivot) {
            params.canvas.canvas.scale(scaleX, scaleY, OffsetValues.x(pivot), OffsetValues.y(pivot));
        }
    }

    private final CanvasScope.Params params;

    DrawContextHandle(CanvasScope.Params params) {
        this.params = params;
    }

    public long getSize() {
        return params.size;
    }

    public void setSize(long size) {
        params.size = size;
    }

    public DrawCanvas getCanvas() {
        return params.canvas;
    }

    public Transform getTransform() {
        return new Transform();
    }
}

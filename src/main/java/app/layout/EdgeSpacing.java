/*
 * Holds four final float edge values set once by the constructor, so a different spacing needs a
 * new instance.
 */
package app.layout;

/** Padding on each edge, in dp. */
public final class EdgeSpacing {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public EdgeSpacing(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}

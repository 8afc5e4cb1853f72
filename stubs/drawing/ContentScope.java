// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package drawing;

/** A CanvasScope that can also draw the node's own content, under what is drawn next. */
public final class ContentScope extends CanvasScope {
    private final Runnable content;

    public ContentScope(Runnable content) {
        this.content = content;
    }

    public void drawContent() {
        content.run();
    }
}

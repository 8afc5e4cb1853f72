package app.ui.overscroll;

import popup.PositionProvider;

import units.LayoutDir;

import util.ComposeUtils;

/**
 * Places the handle's popup so that its reference corner sits at the anchor's top-left plus
 * offset (an integer offset packed as x high, y low).
 */
public final class CornerPositionProvider implements PositionProvider {
    public final ReferenceCorner handleReferencePoint;
    public final long offset;

    public CornerPositionProvider(ReferenceCorner handleReferencePoint, long offset) {
        this.handleReferencePoint = handleReferencePoint;
        this.offset = offset;
    }

    @Override
    public long calculatePosition(int[] anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize) {
        int x = anchorBounds[0] + (int) (offset >> 32);
        int y = anchorBounds[1] + (int) offset;
        if (handleReferencePoint == ReferenceCorner.TopRight) {
            x -= (int) (popupContentSize >> 32);
        }
        return ComposeUtils.packIntOffset(x, y);
    }
}

package app.ui.overscroll;

/** Which corner of the handle's popup sits at the handle's position. */
public enum ReferenceCorner {
    TopLeft,
    TopRight
}

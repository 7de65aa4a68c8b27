/*
 * Plain enum without fields; the order of the constants fixes their ordinal values.
 */
package unnamed;

/**
 * What a TouchImageView is doing with the user's gesture.
 */
public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}

/*
 * Immutable video dimensions, together with a rotation that has not been applied yet and the pixel
 * aspect ratio.
 */
package video;

import media.Bundleable;

/** Video frame size in pixels, clockwise rotation in degrees and pixel width-to-height ratio. */
public final class VideoSize implements Bundleable {
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_ROTATION = "rotation";
    public static final String KEY_PIXEL_RATIO = "pixelRatio";

    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    /**
     * A ratio of 1 means square pixels; the displayed width is width times this ratio, so 720 at
     * 1.5 shows as 1080 wide.
     */
    public final float pixelWidthHeightRatio;

    /**
     * No checks: zero or negative sizes and any rotation value are stored as given.
     */
    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}

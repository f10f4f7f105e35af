/*
 * Immutable value holding a video's colour metadata, with a string key for each field for use
 * through Bundleable.
 */
package video;

import media.Bundleable;

/** A video's colour space, range and transfer function, and its HDR static info if any. */
public final class ColorInfo implements Bundleable {
    /**
     * One key per field; the keys must stay distinct from each other.
     */
    public static final String KEY_SPACE = "space";
    public static final String KEY_RANGE = "range";
    public static final String KEY_TRANSFER = "transfer";
    public static final String KEY_HDR_INFO = "hdrInfo";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    /**
     * All values are stored as given, with no range checks on the three ints.
     */
    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        // The caller's array is kept rather than copied, so writing to it later changes this
        // object too.
        this.hdrStaticInfo = hdrStaticInfo;
    }
}

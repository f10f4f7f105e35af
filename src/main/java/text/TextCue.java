/*
 * Holds an immutable subtitle cue that keeps every rendering property exactly as passed in. The
 * constructor does no checks and fills in no defaults, so callers must pass the unset markers
 * themselves. The KEY_ constants give each field its own short string name, for use through
 * Bundleable.
 */
package text;

import android.graphics.Bitmap;
import android.text.Layout;

import media.Bundleable;

/**
 * A subtitle cue: text or a bitmap, and where and how it is drawn. Unset floats are
 * -Float.MAX_VALUE and unset ints Integer.MIN_VALUE.
 */
public final class TextCue implements Bundleable {
    /**
     * One key per field, numbered "0" to "16" in field order; they share one key space, so each
     * must stay distinct.
     */
    public static final String KEY_TEXT = "0";
    public static final String KEY_ALIGNMENT = "1";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "2";
    public static final String KEY_BITMAP = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE = "9";
    public static final String KEY_TEXT_SIZE_TYPE = "10";
    public static final String KEY_SIZE = "11";
    public static final String KEY_BITMAP_HEIGHT = "12";
    public static final String KEY_WINDOW_COLOR = "13";
    public static final String KEY_WINDOW_COLOR_SET = "14";
    public static final String KEY_VERTICAL_TYPE = "15";
    public static final String KEY_SHEAR_DEGREES = "16";

    /**
     * The text and bitmap references are kept as given, so later changes to a mutable CharSequence
     * or Bitmap show through this cue.
     */
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    /**
     * Unset floats use -Float.MAX_VALUE rather than 0 or NaN, so a plain == comparison finds them
     * and 0 stays a real value.
     */
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    /**
     * This flag tells a window colour that was set apart from one left at its default, since any
     * int, 0 included, can be a real colour.
     */
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Takes all seventeen values positionally in field order; many neighbours share type float or
     * int, so swapped arguments still compile and are stored without complaint.
     */
    public TextCue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}

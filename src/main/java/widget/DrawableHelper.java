/*
 * Maps the integer tintMode attribute to a PorterDuff mode, and caches the device SDK level.
 */
package widget;

import android.graphics.PorterDuff;
import android.os.Build;

public final class DrawableHelper {
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    /** Maps the tintMode attribute's values to their modes. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // Only the six listed values have modes; any other value, such as 0, returns defaultMode
        // unchanged, even when it is null.
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}

/*
 * Static helpers: the SDK level read once at class load, null-tolerant equality, and clamping into
 * a range.
 */
package mediautil;

import android.os.Build;
import java.util.Objects;

public final class MediaUtil {
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Clamps into [min, max]: 15 with range 0 to 10 gives 10, and if min exceeds max the result is
     * min.
     */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}

/*
 * Caches the device's SDK level once, when the class first loads.
 */
package util;

import android.os.Build;

public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}

/*
 * Wraps a Context to answer one question: whether the app runs as an instant app. from is the only
 * way to build one.
 */
package util;

import android.content.Context;
import android.os.Build;

/* What the app may check about its own install: an instant app cannot look up its manifest components. */
public final class ConnectionChecker {
    private final Context context;

    private ConnectionChecker(Context context) {
        this.context = context;
    }

    public static ConnectionChecker from(Context context) {
        return new ConnectionChecker(context);
    }

    public boolean isRestricted() {
        // Checks the SDK level first because PackageManager.isInstantApp exists only from API 26;
        // on older devices the answer is always false.
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}

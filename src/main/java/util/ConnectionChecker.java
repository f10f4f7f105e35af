package util;

import android.content.Context;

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
        return context.getPackageManager().isInstantApp();
    }
}

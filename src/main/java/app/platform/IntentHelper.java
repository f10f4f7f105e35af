/*
 * Keeps one process-wide partial wake lock, created on first use and reference-counted. Each start
 * acquires once and marks the intent, and completing a marked intent releases once. Both methods
 * lock on the class, so creating the lock and counting can't race.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Holds a wake lock while a wakeful intent is handled; completing the intent releases it. */
public final class IntentHelper {
    private static final String EXTRA_WAKEFUL = "app.platform.wakeful_intent";
    private static final long TIMEOUT_MS = 60_000L;
    private static PowerManager.WakeLock wakeLock;

    private IntentHelper() {
    }

    public static synchronized void startWakefulIntent(Context context, Intent intent) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:app.platform");
            wakeLock.setReferenceCounted(true);
        }
        intent.putExtra(EXTRA_WAKEFUL, true);
        // Each acquire times out after 60 s, so the lock lapses even if the intent is never
        // completed.
        wakeLock.acquire(TIMEOUT_MS);
    }

    public static synchronized void completeIntent(Intent intent) {
        if (intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            // Clearing the flag makes a second completion of the same intent a no-op, which keeps
            // acquires and releases paired.
            intent.putExtra(EXTRA_WAKEFUL, false);
            wakeLock.release();
        }
    }
}

/*
 * Static helper that chooses the registerReceiver overload by API level.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a broadcast receiver with the export flags where the platform takes them. */
public final class ReceiverRegistry {
    private ReceiverRegistry() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The overload with a flags argument exists from API 26. On older releases the flags are
        // dropped and the receiver is registered without them.
        if (Build.VERSION.SDK_INT >= 26) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}

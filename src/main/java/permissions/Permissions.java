/*
 * Checks the current process, by its own pid and uid, for the network-state permission; anything
 * but PERMISSION_GRANTED counts as not held.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class Permissions {
    public static boolean canAccessNetworkState(Context context) {
        return context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}

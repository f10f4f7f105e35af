/*
 * Answers the client's questions about its own app: whether it is the debug app, the API level,
 * granted permissions, whether the measurement receiver and service are enabled, and whether the
 * app id changed. It also returns single values to a caller's zzcy receiver by wrapping them in a
 * Bundle under the key "r".
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzcy;

/** What the measurement client checks about its app, and its replies to callers' receivers. */
public final class ClientStore extends MeasurementComponent {
    ClientStore(AppMeasurementImpl host) {
        super(host);
    }

    public boolean isDebugApp(String appId, String debugApp) {
        // A null appId never matches, even when debugApp is also null.
        return appId != null && appId.equals(debugApp);
    }

    /** Trigger URIs come from the platform's measurement API (Android 11 and later). */
    public boolean canFetchTriggers() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public boolean hasPermission(String permission) {
        return host.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            // A component missing from the package is treated as disabled rather than as an error.
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Compares the GMP app ids, or the AdMob ids when a side has no GMP id; a missing id is no change. */
    public boolean appIdChanged(String gmpNow, String gmpStored, String adNow, String adStored) {
        // Example: gmpNow empty, adNow "a" and gmpStored "b" give now "a" and stored "b", so the
        // result is true. If either side ends up empty, the result is false.
        String now = TextUtils.isEmpty(gmpNow) ? adNow : gmpNow;
        String stored = TextUtils.isEmpty(gmpStored) ? adStored : gmpStored;
        return !TextUtils.isEmpty(now) && !TextUtils.isEmpty(stored) && !now.equals(stored);
    }

    public void sendResult(zzcy receiver, Long value) {
        Bundle bundle = new Bundle();
        // value is unboxed for putLong, so it must not be null.
        bundle.putLong("r", value);
        send(receiver, bundle);
    }

    public void sendString(String value, zzcy receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        send(receiver, bundle);
    }

    private void send(zzcy receiver, Bundle bundle) {
        try {
            // A RemoteException is logged and swallowed, so callers continue whether or not the
            // result reached the receiver.
            receiver.zze(bundle);
        } catch (RemoteException e) {
            MeasurementLogger logger = host.logger;
            logger.error.logValue(e, "Error returning result to wrapper");
        }
    }
}

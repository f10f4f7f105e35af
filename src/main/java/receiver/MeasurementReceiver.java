/*
 * Matches the exact action string and posts the work onto the measurement's configHelper, so
 * neither fetching nor upload scheduling runs inside onReceive. Any other action is ignored.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.AppMeasurementImpl;

/** Hears that trigger URIs or upload batches are available and starts fetching them on the worker. */
public final class MeasurementReceiver extends BroadcastReceiver {
    private final AppMeasurementImpl measurement;

    public MeasurementReceiver(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction())) {
            // The screen tracker is looked up when the posted task runs, not when the broadcast
            // arrives.
            measurement.configHelper.post(() -> measurement.getScreenTracker().fetchTriggerUris(measurement.consentController));
        } else if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(intent.getAction())) {
            // The upload is scheduled with an argument of 0L.
            measurement.configHelper.post(() -> measurement.getStorage().scheduleUpload(0L));
        }
    }
}

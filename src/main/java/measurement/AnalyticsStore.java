/*
 * Reports whether the client may upload, judged only by an SDK level of 30 or higher, and
 * schedules or cancels one upload job on the system JobScheduler. Every job uses UPLOAD_JOB_ID, so
 * at most one upload is pending and clear cancels it.
 */
package measurement;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.measurement.zzih;

/** Local analytics state: whether the client uploads itself, and its scheduled upload job. */
public final class AnalyticsStore extends MeasurementComponent {
    static final int UPLOAD_JOB_ID = 119002;

    public AnalyticsStore(AppMeasurementImpl host) {
        super(host);
    }

    /** Only registers: the host completes the initialization. */
    @Override
    public void initialize() {
        register();
    }

    public zzih getUploadEligibility() {
        return Build.VERSION.SDK_INT >= 30 ? zzih.CLIENT_UPLOAD_ELIGIBLE : zzih.ANDROID_TOO_OLD;
    }

    private JobScheduler jobs() {
        // Fetched from the host context on each call rather than kept.
        return (JobScheduler) host.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** Schedules the measurement upload job to run after the delay. */
    public void scheduleUpload(Long delayMillis) {
        // delayMillis is unboxed for setMinimumLatency, so null throws NullPointerException.
        // Scheduling again with the same id replaces the pending job.
        Context context = host.context;
        jobs().schedule(new JobInfo.Builder(UPLOAD_JOB_ID, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService"))
                .setMinimumLatency(delayMillis).build());
    }

    /** Drops what is kept locally: the scheduled upload. */
    public void clear() {
        jobs().cancel(UPLOAD_JOB_ID);
    }
}

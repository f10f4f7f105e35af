/*
 * Receives bind callbacks for the tracker, which arrive on the main thread, and posts each one to
 * the worker handler, so the tracker's service and flags are changed only from worker tasks.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.h_2;

/** The connection to the measurement service; its events are handled on the worker. */
public final class ScreenHolder implements ServiceConnection {
    public final ScreenTracker tracker;

    ScreenHolder(ScreenTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Casts the binder to NoRatingFactory and hands it to onConnected, which runs the queued
        // calls.
        tracker.host.configHelper.post(() -> tracker.onConnected((NoRatingFactory) binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        tracker.host.configHelper.post(new h_2(17, this, name));
    }
}

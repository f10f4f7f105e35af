/*
 * Session timer for a SessionController: reset hands the work to an h_2 task, and onReset writes
 * the new session id and the activity time.
 */
package measurement;

import android.support.v4.media.h_2;

/** The session timer: when its start time is reset a new session begins. */
public final class TimestampHolder {
    private final SessionController sessions;
    public long startTime = System.currentTimeMillis();

    TimestampHolder(SessionController sessions) {
        this.sessions = sessions;
    }

    /** Resets the start time on the worker (which then starts a new session). */
    public void reset() {
        new h_2(6, this, sessions).run();
    }

    /** Starts a new session: its id is the start time in seconds. */
    public void onReset() {
        AppMeasurementImpl impl = sessions.host;
        long now = System.currentTimeMillis();
        // Stored in seconds: a now of 5,000,999 ms gives id 5,000.
        impl.preferences.sessionIdStore.set(now / 1000);
        // Setting last activity to the same instant keeps isSessionExpired false for the next 30
        // minutes.
        impl.preferences.lastActiveTime.set(now);
        impl.logger.verbose.logValue(now / 1000, "Session started, id");
    }
}

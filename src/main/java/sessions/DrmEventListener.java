/*
 * Receives per-period DRM session callbacks, each naming the window index and period id it
 * concerns. DrmEventDispatcher calls every method with the values it holds.
 */
package sessions;

import mediasource.PeriodId;

/** Listener for the DRM session events of a media source's periods. */
public interface DrmEventListener {
    void onSessionLevelChanged(int windowIndex, PeriodId mediaPeriodId, int level);

    void onSessionAcquired(int windowIndex, PeriodId mediaPeriodId);

    void onSessionReleased(int windowIndex, PeriodId mediaPeriodId);

    void onSessionStopped(int windowIndex, PeriodId mediaPeriodId);

    void onLoadStoppedWindow(int windowIndex, PeriodId mediaPeriodId);

    void onSessionError(int windowIndex, PeriodId mediaPeriodId, Exception error);
}

/*
 * Each method walks the listener list in order on the calling thread and invokes the matching
 * callback with the stored window index and period id. Nothing is queued or filtered.
 */
package sessions;

import java.util.List;
import mediasource.PeriodId;

/** Sends DRM events to every listener, tagged with its window index and period id. */
public final class DrmEventDispatcher {
    /**
     * Held by reference, so changes to the caller's list affect later dispatches.
     */
    public final List<DrmEventListener> listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public DrmEventDispatcher(List<DrmEventListener> listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void sessionLevelChanged(int level) {
        // No listener exception is caught, so a listener that throws stops delivery to the
        // listeners after it.
        for (DrmEventListener l : listeners) l.onSessionLevelChanged(windowIndex, mediaPeriodId, level);
    }

    public void sessionAcquired() {
        for (DrmEventListener l : listeners) l.onSessionAcquired(windowIndex, mediaPeriodId);
    }

    public void sessionReleased() {
        for (DrmEventListener l : listeners) l.onSessionReleased(windowIndex, mediaPeriodId);
    }

    public void sessionStopped() {
        for (DrmEventListener l : listeners) l.onSessionStopped(windowIndex, mediaPeriodId);
    }

    public void loadStoppedWindow() {
        for (DrmEventListener l : listeners) l.onLoadStoppedWindow(windowIndex, mediaPeriodId);
    }

    public void sessionError(Exception error) {
        for (DrmEventListener l : listeners) l.onSessionError(windowIndex, mediaPeriodId, error);
    }
}

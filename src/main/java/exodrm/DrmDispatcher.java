/*
 * Fans each DRM event out to every listener in list order on the caller's thread, adding the
 * window index and period id fixed at construction. A listener that throws stops delivery of that
 * event to the listeners after it.
 */
package exodrm;

import exosource.MediaPeriodKey;
import java.util.List;

/** Sends DRM events to every listener, tagged with its window index and period id. */
public final class DrmDispatcher {
    /**
     * The list is kept by reference, not copied, so the dispatchers SourceHolder derives all share
     * one list and reach listeners registered later.
     */
    public final List<DrmListener> listeners;
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodId;

    public DrmDispatcher(List<DrmListener> listeners, int windowIndex, MediaPeriodKey mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void sessionEvent(int event) {
        for (DrmListener l : listeners) l.onSessionEvent(windowIndex, mediaPeriodId, event);
    }

    public void drmSessionAcquired() {
        for (DrmListener l : listeners) l.onDrmSessionAcquired(windowIndex, mediaPeriodId);
    }

    public void drmSessionReleased() {
        for (DrmListener l : listeners) l.onDrmSessionReleased(windowIndex, mediaPeriodId);
    }

    public void drmKeysRestored() {
        for (DrmListener l : listeners) l.onDrmKeysRestored(windowIndex, mediaPeriodId);
    }

    public void drmSessionStateChanged() {
        for (DrmListener l : listeners) l.onDrmSessionStateChanged(windowIndex, mediaPeriodId);
    }

    public void drmSessionError(Exception error) {
        for (DrmListener l : listeners) l.onDrmSessionError(windowIndex, mediaPeriodId, error);
    }
}

/*
 * Forwards each load event of a media source to every registered listener, calling them one after
 * another in list order on the caller's thread. The window index and period id are fixed when the
 * dispatcher is built, so one dispatcher serves one period; SourceHolder derives these over a
 * shared listener list. A listener that throws ends the loop, and the later listeners miss that
 * event.
 */
package exosource;

import java.io.IOException;
import java.util.List;
import mediasource.MediaLoadData;

/** Sends load events to every listener, tagged with its window index and period id (times are not offset). */
public final class SourceEventDispatcher {
    public final List<MediaSourceListener> listeners;
    public final int windowIndex;
    public final MediaPeriodKey mediaPeriodId;

    public SourceEventDispatcher(List<MediaSourceListener> listeners, int windowIndex, MediaPeriodKey mediaPeriodId,
            long timeOffsetMs) {
        // Kept by reference, not copied, so listeners added to the list after construction are
        // still reached.
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void loadStarted(LoadInfo info, MediaLoadData data) {
        for (MediaSourceListener l : listeners) l.onMediaLoadStarted(windowIndex, mediaPeriodId, info, data);
    }

    public void loadCompleted(LoadInfo info, MediaLoadData data) {
        for (MediaSourceListener l : listeners) l.onMediaLoadCompleted(windowIndex, mediaPeriodId, info, data);
    }

    public void loadStopped(LoadInfo info, MediaLoadData data) {
        for (MediaSourceListener l : listeners) l.onMediaLoadStopped(windowIndex, mediaPeriodId, info, data);
    }

    public void loadError(LoadInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (MediaSourceListener l : listeners) l.onMediaLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled);
    }

    public void upstreamDiscarded(MediaLoadData data) {
        for (MediaSourceListener l : listeners) l.onUpstreamDiscarded(windowIndex, mediaPeriodId, data);
    }

    public void downstreamFormatChanged(MediaLoadData data) {
        for (MediaSourceListener l : listeners) l.onDownstreamFormatChanged(windowIndex, mediaPeriodId, data);
    }
}

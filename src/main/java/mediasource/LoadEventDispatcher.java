/*
 * Sends each load callback to every listener in list order, adding the window index and period id
 * fixed at construction, so callers pass only the load details. Dispatchers made by
 * CompositeSource share one CopyOnWriteArrayList, whose iteration works on a snapshot, so a
 * listener added during a dispatch is first called on the next dispatch.
 */
package mediasource;

import java.io.IOException;
import java.util.List;

/** Sends load events to every listener, tagged with its window index and period id. */
public final class LoadEventDispatcher {
    public final List<SessionCommandsBundle> listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public LoadEventDispatcher(List<SessionCommandsBundle> listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void loadStarted(VolleyError info, MediaLoadData data) {
        // Every method has this shape: one loop over the listeners calling the matching callback,
        // with no filtering.
        for (SessionCommandsBundle l : listeners) l.onLoadStarted(windowIndex, mediaPeriodId, info, data);
    }

    public void loadCompleted(VolleyError info, MediaLoadData data) {
        for (SessionCommandsBundle l : listeners) l.onLoadCompleted(windowIndex, mediaPeriodId, info, data);
    }

    public void loadCompletedMedia(VolleyError info, MediaLoadData data) {
        for (SessionCommandsBundle l : listeners) l.onLoadCompletedMedia(windowIndex, mediaPeriodId, info, data);
    }

    public void loadError(VolleyError info, MediaLoadData data, IOException error, boolean wasCanceled) {
        for (SessionCommandsBundle l : listeners) l.onLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled);
    }

    public void loadCompletedWindow(MediaLoadData data) {
        for (SessionCommandsBundle l : listeners) l.onLoadCompletedWindow(windowIndex, mediaPeriodId, data);
    }

    public void mediaLoadCompletedWindow(MediaLoadData data) {
        for (SessionCommandsBundle l : listeners) l.onMediaLoadCompletedWindow(windowIndex, mediaPeriodId, data);
    }
}

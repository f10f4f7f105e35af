/*
 * Callbacks for one period's loads; each carries the window index and period id a dispatcher adds,
 * plus the load info and media data passed in with the event.
 */
package exosource;

import java.io.IOException;
import mediasource.MediaLoadData;

/** Listener for the load events of a media source's periods. */
public interface MediaSourceListener {
    void onMediaLoadStarted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onMediaLoadCompleted(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onMediaLoadStopped(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadEventInfo, MediaLoadData mediaLoadData);

    /**
     * Both the error and the wasCanceled flag come straight from the caller of
     * SourceEventDispatcher.loadError.
     */
    void onMediaLoadError(int windowIndex, MediaPeriodKey mediaPeriodId, LoadInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodKey mediaPeriodId, MediaLoadData mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey mediaPeriodId, MediaLoadData mediaLoadData);
}

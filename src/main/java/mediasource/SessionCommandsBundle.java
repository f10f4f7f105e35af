/*
 * Each callback names the window index and period id. The load callbacks also take the VolleyError
 * describing the load and the MediaLoadData. onLoadError adds the IOException and whether the load
 * was canceled, while the two window callbacks take no VolleyError.
 */
package mediasource;

import java.io.IOException;

/** Listener for the load events of a media source's periods. */
public interface SessionCommandsBundle {
    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, VolleyError loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, VolleyError loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompletedMedia(int windowIndex, PeriodId mediaPeriodId, VolleyError loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadError(int windowIndex, PeriodId mediaPeriodId, VolleyError loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled);

    void onLoadCompletedWindow(int windowIndex, PeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onMediaLoadCompletedWindow(int windowIndex, PeriodId mediaPeriodId, MediaLoadData mediaLoadData);
}

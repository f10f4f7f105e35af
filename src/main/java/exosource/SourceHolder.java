/*
 * The two base dispatchers own the listener lists, with window index 0 and no period id. The
 * create methods build per-period dispatchers over those same lists, so a listener registered once
 * receives the events of every period. All derived dispatchers report window index 0.
 */
package exosource;

import java.util.concurrent.CopyOnWriteArrayList;

/** A media source's listener lists, from which per-period event dispatchers are made. */
public class SourceHolder {
    public final SourceEventDispatcher eventDispatcher = new SourceEventDispatcher(new CopyOnWriteArrayList<>(), 0, null, 0L);
    public final exodrm.DrmDispatcher drmEventDispatcher = new exodrm.DrmDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public SourceEventDispatcher createEventDispatcher(MediaPeriodKey mediaPeriodId) {
        return new SourceEventDispatcher(eventDispatcher.listeners, 0, mediaPeriodId, 0L);
    }

    public exodrm.DrmDispatcher createDrmEventDispatcher(MediaPeriodKey mediaPeriodId) {
        return new exodrm.DrmDispatcher(drmEventDispatcher.listeners, 0, mediaPeriodId);
    }
}

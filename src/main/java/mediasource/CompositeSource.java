/*
 * Maps child-level ids and indexes into the composite's own coordinates, and hands out event
 * dispatchers that share one listener list.
 */
package mediasource;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays its children one after another, one window each: a child's window i is window
 * (child position + i), and its periods get the uid pair (child, period uid). A child that is not
 * in the playlist has no mapped period.
 */
public final class CompositeSource {
    public final List<Object> children = new ArrayList<>();
    public final LoadEventDispatcher eventDispatcher = new LoadEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final sessions.DrmEventDispatcher drmEventDispatcher =
            new sessions.DrmEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public LoadEventDispatcher createEventDispatcher(PeriodId mediaPeriodId) {
        // Shares the listener list, so a listener added later reaches every dispatcher. The window
        // index here is always 0.
        return new LoadEventDispatcher(eventDispatcher.listeners, 0, mediaPeriodId);
    }

    public PeriodId resolvePeriodId(Object childId, PeriodId mediaPeriodId) {
        // Example: child c with period uid u maps to a PeriodId whose uid is the pair (c, u).
        return children.contains(childId) ? new PeriodId(Pair.create(childId, mediaPeriodId.periodUid)) : null;
    }

    public int resolveWindowIndex(int windowIndex, Object childId) {
        // Example: a child at position 2 with window 1 gives window 3.
        return children.indexOf(childId) + windowIndex;
    }

    public long resolveMediaTime(Object childId, long mediaTimeMs) {
        // Media times pass through unchanged.
        return mediaTimeMs;
    }
}

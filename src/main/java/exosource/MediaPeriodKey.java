/*
 * A value key for a media period: equality and hash both cover the period uid, which may be null,
 * and the window sequence number, so equal keys find the same hash map entry.
 */
package exosource;

import java.util.Objects;

/** Identifies a media period by its period uid and window sequence number. */
public final class MediaPeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Returns this same instance when the uid is already equal, so a no-op change makes no new
     * object; otherwise only the uid differs.
     */
    public MediaPeriodKey copyWithPeriodUid(Object newPeriodUid) {
        return Objects.equals(periodUid, newPeriodUid) ? this : new MediaPeriodKey(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaPeriodKey && Objects.equals(((MediaPeriodKey) o).periodUid, periodUid)
                && ((MediaPeriodKey) o).windowSequenceNumber == windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}

/*
 * Two ids are equal, and hash alike, exactly when their uids are equal by Objects.equals, so two
 * ids with null uids are also equal and hash to 0.
 */
package mediasource;

import java.util.Objects;

/** Identifies a media period by the uid of its period. */
public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodId && Objects.equals(((PeriodId) o).periodUid, periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(periodUid);
    }
}

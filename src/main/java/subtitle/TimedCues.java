/*
 * The cues end at startTimeUs + durationUs, so a start of 1000000 and a duration of 500000 end at
 * 1500000. The raw list is kept by reference.
 */
package subtitle;

import java.util.List;

/** Cues shown together from startTimeUs for durationUs. */
public final class TimedCues {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}

/*
 * Wraps one long, with equality and hash based on that value alone.
 */
package app.dispatch;

import media.BundleCreator;
import media.Bundleable;

/** A live stream's playback configuration: the target offset from the live edge, unset by default. */
public final class SessionCommandsBundle implements Bundleable {
    public static final String FIELD_TARGET_OFFSET_MS = "0";
    /**
     * An absent key decodes to -9223372036854775807, the same value AdState.NONE uses for its
     * unknown duration.
     */
    public static final BundleCreator CREATOR = bundle -> new SessionCommandsBundle(bundle.getLong(FIELD_TARGET_OFFSET_MS, -9223372036854775807L));
    public final long targetOffsetMs;

    public SessionCommandsBundle(long targetOffsetMs) {
        // No range check: any long, negatives included, is stored.
        this.targetOffsetMs = targetOffsetMs;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionCommandsBundle && ((SessionCommandsBundle) o).targetOffsetMs == targetOffsetMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(targetOffsetMs);
    }
}

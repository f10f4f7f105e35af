/*
 * Mutable, reusable window holder. set overwrites the fields and returns this, and equals and
 * hashCode compare all fifteen fields through one ordered list. The period index and position
 * fields are stored unchecked; set does not compare firstPeriodIndex with lastPeriodIndex.
 */
package app.dispatch;

import media.BundleCreator;
import media.Bundleable;

import java.util.Arrays;
import java.util.List;

/** A window of a timeline: its media item, times, seek and live state, and the periods it spans. */
public final class TimelineWindow implements Bundleable {
    public static final String FIELD_MEDIA = "1";
    public static final String FIELD_PRESENTATION_START = "2";
    public static final String FIELD_WINDOW_START = "3";
    public static final String FIELD_ELAPSED_OFFSET = "4";
    public static final String FIELD_SEEKABLE = "5";
    public static final String FIELD_DYNAMIC = "6";
    public static final String FIELD_LIVE_CONFIG = "7";
    public static final String FIELD_PLACEHOLDER = "8";
    public static final String FIELD_DEFAULT_POSITION = "9";
    public static final String FIELD_DURATION = "10";
    public static final String FIELD_FIRST_INDEX = "11";
    public static final String FIELD_LAST_INDEX = "12";
    public static final String FIELD_FIRST_POSITION = "13";
    /** The uid of the only window of a single-window timeline. */
    public static final Object SINGLE_UID = new Object();
    public static final BundleCreator CREATOR = new ComponentFactory(8);
    public Object uid;
    public MediaMetadataBundle mediaItem;
    public Object manifest;
    /**
     * The Ms fields and the Us fields are stored exactly as passed. set never converts between
     * them, so each must arrive in its own unit.
     */
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    /**
     * Compared with its own equals, so two windows with the same target offset match, and a null
     * here is also allowed.
     */
    public SessionCommandsBundle liveConfiguration;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;
    /**
     * Not a parameter of set, which always resets it to false. To mark a placeholder, assign this
     * field after calling set.
     */
    public boolean isPlaceholder;

    /**
     * Takes fourteen values in the same order as the fields it writes, and returns this so calls
     * can chain, for example window.set(...).durationUs.
     */
    public TimelineWindow set(Object uid, MediaMetadataBundle mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
            long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, SessionCommandsBundle liveConfiguration,
            long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
        this.uid = uid;
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isPlaceholder = false;
        return this;
    }

    private List<Object> values() {
        // Includes isPlaceholder even though set does not take it. A window marked as a
        // placeholder after set therefore differs from an otherwise identical one.
        return Arrays.asList(uid, mediaItem, manifest, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic,
                liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs, isPlaceholder);
    }

    @Override
    public boolean equals(Object o) {
        // List equality handles null entries, so a window with a null mediaItem or manifest still
        // compares without error.
        return o instanceof TimelineWindow && values().equals(((TimelineWindow) o).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}

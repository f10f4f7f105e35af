/*
 * Mutable, reusable period holder. set overwrites all seven fields at once and returns this, so
 * one instance can be refilled and chained. Equality and hashing compare the same seven values
 * through one list, which keeps them consistent with each other.
 */
package app.dispatch;

import ads.AdState;
import media.BundleCreator;
import media.Bundleable;

import java.util.Arrays;
import java.util.List;

/** A period of a timeline: its window, duration, position in the window and ad state. */
public final class TimelinePeriod implements Bundleable {
    public static final String FIELD_INDEX = "0";
    public static final String FIELD_DURATION = "1";
    public static final String FIELD_POSITION = "2";
    public static final String FIELD_PLACEHOLDER = "3";
    public static final String FIELD_STATE = "4";
    public static final BundleCreator CREATOR = new ComponentFactory(7);
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public AdState adState;
    public boolean isPlaceholder;

    /**
     * Writes every field, so nothing survives from a previous fill.
     */
    public TimelinePeriod set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdState adState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adState = adState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }

    private List<Object> values() {
        // Boxes the fields into a fixed-order list. A new field must be added here too, or equals
        // and hashCode will ignore it.
        return Arrays.asList(id, uid, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimelinePeriod && values().equals(((TimelinePeriod) o).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}

/*
 * Resolves a flag value in a fixed order: an explicit override, then the manifest meta-data under
 * the flag's key, then the default. The meta-data is looked up through the static settings
 * reference.
 */
package measurement;

import android.os.Bundle;

/** A measurement feature flag: the manifest meta-data key that sets it, and its default value. */
public final class FlagDefinition {
    /** The settings of the measurement made last, whose manifest meta-data may set a flag. */
    static MeasurementSettings settings;
    private final String key;
    private final Object value;

    FlagDefinition(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The flag's value: a non-null argument, else the app's meta-data value, else the default. */
    public Object get(Object override) {
        if (override != null) {
            return override;
        }
        Bundle metaData = settings != null ? settings.metaData() : null;
        Object set = metaData != null ? metaData.get(key) : null;
        if (set == null) {
            return value;
        }
        // With a Long default, a numeric meta-data value is widened, so Integer 5 gives 5L; a
        // non-numeric value throws ClassCastException.
        return value instanceof Long ? (Object) ((Number) set).longValue() : set;
    }
}

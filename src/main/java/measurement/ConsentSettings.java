/*
 * Holds DMA consent statuses, an optional ad-personalization answer and a serialized
 * "source:policy" string that is stored and sent as it is. Values come from a Bundle, from a
 * single Boolean, or from a stored string parsed back through ConsentPolicy.parse.
 */
package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

/** DMA consent settings (ad user data), their source and their stored form. */
public final class ConsentSettings {
    final EnumMap<ConsentType, ConsentStatus> values;
    public final int source;
    final Boolean personalization;
    public final String serialized;

    public ConsentSettings(Map<ConsentType, ConsentStatus> values, int source, Boolean personalization, String serialized) {
        // Copies into a fresh EnumMap, so later changes to the caller's map do not reach this
        // object.
        this.values = new EnumMap<>(ConsentType.class);
        this.values.putAll(values);
        this.source = source;
        this.personalization = personalization;
        // Built when not given: source 30 with AD_USER_DATA granted gives
        // "30:AD_USER_DATA=GRANTED". The personalization answer is never part of it.
        this.serialized = serialized != null ? serialized : source + ":" + new ConsentPolicy(this.values, source);
    }

    public ConsentSettings(Boolean adUserData, int source, Boolean personalization, String serialized) {
        // A null answer means no entry; the check is needed because Map.of rejects a null value.
        this(adUserData == null ? new EnumMap<>(ConsentType.class) : new EnumMap<>(Map.of(ConsentType.AD_USER_DATA, ConsentStatus.parse(adUserData))),
                source, personalization, serialized);
    }

    /** Reads the form kept in {@link #serialized}: "source:TYPE=STATUS;..." (source 100 when none is stored). */
    static ConsentSettings parse(String stored) {
        if (stored == null) {
            return new ConsentSettings((Boolean) null, 100, null, null);
        }
        int colon = stored.indexOf(':');
        // A string without ':' makes the source substring throw. The personalization answer is not
        // restored and stays null.
        return new ConsentSettings(ConsentPolicy.parse(stored.substring(colon + 1)), Integer.parseInt(stored.substring(0, colon)), null, stored);
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return new ConsentSettings(ConsentPolicy.read(bundle, ConsentType.AD_USER_DATA), source, readPersonalization(bundle), null);
    }

    public static Boolean readPersonalization(Bundle bundle) {
        ConsentStatus status = ConsentStatus.parse(bundle.get("ad_personalization"));
        // Absent or unrecognized values give null rather than false.
        return status == ConsentStatus.UNINITIALIZED ? null : status == ConsentStatus.GRANTED;
    }

    public boolean hasValues() {
        // A personalization answer alone counts, even with no statuses.
        return !values.isEmpty() || personalization != null;
    }

    @Override
    public String toString() {
        return serialized;
    }
}

/*
 * Holds ad and analytics storage statuses keyed by ConsentType, read either from a Bundle or from
 * the stored form that toString writes. Absent and uninitialized types leave no entry, which
 * isGranted treats as granted, and source orders competing policies.
 */
package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

/** Storage consent (ad and analytics storage) with the source that set it; a lower source wins. */
public final class ConsentPolicy {
    final EnumMap<ConsentType, ConsentStatus> values;
    public final int source;

    public ConsentPolicy(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    public ConsentPolicy(EnumMap<ConsentType, ConsentStatus> values, int source) {
        this.values = values;
        this.source = source;
    }

    public static ConsentPolicy fromBundle(int source, Bundle bundle) {
        return new ConsentPolicy(read(bundle, ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE), source);
    }

    static EnumMap<ConsentType, ConsentStatus> read(Bundle bundle, ConsentType... types) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        for (ConsentType type : types) {
            // Values other than "granted", "denied" or booleans parse as UNINITIALIZED and are
            // left out, so a missing key adds nothing.
            ConsentStatus status = ConsentStatus.parse(bundle.get(type.key));
            if (status != ConsentStatus.UNINITIALIZED) {
                map.put(type, status);
            }
        }
        return map;
    }

    /** Parses the stored form written by {@link #toString()}. */
    static EnumMap<ConsentType, ConsentStatus> parse(String stored) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        if (stored != null) {
            for (String pair : stored.split(";")) {
                // Example: "AD_STORAGE=GRANTED;ANALYTICS_STORAGE=DENIED" yields two entries. A
                // piece without exactly one '=' is skipped, and an empty string yields an empty
                // map. valueOf throws IllegalArgumentException on an unknown name.
                String[] parts = pair.split("=");
                if (parts.length == 2) {
                    map.put(ConsentType.valueOf(parts[0]), ConsentStatus.valueOf(parts[1]));
                }
            }
        }
        return map;
    }

    public boolean hasValues() {
        return !values.isEmpty();
    }

    public static boolean hasPrecedence(int source, int other) {
        // Equal sources also pass: source 10 against 20 or 10 is true, while 20 against 10 is
        // false.
        return source <= other;
    }

    /** Granted unless denied: storage is allowed by default. */
    public boolean isGranted(ConsentType type) {
        // A missing entry gives null, which is not DENIED, so it counts as granted.
        return values.get(type) != ConsentStatus.DENIED;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<ConsentType, ConsentStatus> entry : values.entrySet()) {
            // EnumMap iterates in declaration order, so the output is stable, with AD_STORAGE
            // before ANALYTICS_STORAGE; the constant names themselves are the stored form.
            out.append(out.length() == 0 ? "" : ";").append(entry.getKey().name()).append('=').append(entry.getValue().name());
        }
        return out.toString();
    }
}

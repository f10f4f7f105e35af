/*
 * Converts between Android Bundles and plain maps for the tag rules client. bundleToMap turns a
 * Bundle, and optionally its nested Bundles, into a HashMap, and fromEes turns a zzaa event back
 * into EventData. Event names pass through FutureUtils.mapName with Telemetry's two name tables,
 * falling back to the raw name.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzaa;

import t7.FutureUtils;
import v7.Telemetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Converts events to and from the tag rules' (EES) form. */
public final class EventMapper {
    public static HashMap<String, Object> bundleToMap(Bundle bundle, boolean nested) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Without nested, inner Bundles and Bundle arrays are copied as they are.
            if (nested && value instanceof Bundle) {
                value = bundleToMap((Bundle) value, true);
            } else if (nested && value instanceof Bundle[]) {
                List<Object> items = new ArrayList<>();
                for (Bundle item : (Bundle[]) value) {
                    items.add(bundleToMap(item, true));
                }
                value = items;
            }
            map.put(key, value);
        }
        return map;
    }

    public static EventData fromEes(zzaa event) {
        String name = FutureUtils.mapName(event.zze(), Telemetry.mappedEventNames, Telemetry.eventNames);
        // zze() supplies the name, zzb() the parameter map and zza() the timestamp; the origin is
        // always "app".
        return new EventData(name == null ? event.zze() : name, new EventParams(mapToBundle(event.zzb())), "app", event.zza());
    }

    /* The reverse of bundleToMap(…, true): maps and lists of maps become a Bundle and a Bundle[]. */
    private static Bundle mapToBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // Integers widen to long, so Integer 5 and Long 5 both come back as 5L.
            if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(entry.getKey(), (Double) value);
            } else if (value instanceof Map) {
                bundle.putBundle(entry.getKey(), mapToBundle((Map<String, Object>) value));
            } else if (value instanceof List && ((List<?>) value).stream().allMatch(Map.class::isInstance)) {
                bundle.putParcelableArray(entry.getKey(), ((List<?>) value).stream()
                        .map(item -> mapToBundle((Map<String, Object>) item)).toArray(Bundle[]::new));
            } else if (value != null) {
                // Everything else, such as Boolean true, a Float or a list of strings, is stored
                // as its toString text, and null values are dropped.
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}

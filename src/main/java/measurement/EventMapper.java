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
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : event.zzb().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(entry.getKey(), (Double) value);
            } else if (value instanceof Map) {
                bundle.putBundle(entry.getKey(), fromEes(new zzaa("", 0L, (Map<String, Object>) value)).params.bundle);
            } else if (value instanceof List && ((List<?>) value).stream().allMatch(Map.class::isInstance)) {
                bundle.putParcelableArray(entry.getKey(), ((List<?>) value).stream()
                        .map(item -> fromEes(new zzaa("", 0L, (Map<String, Object>) item)).params.bundle).toArray(Bundle[]::new));
            } else if (value != null) {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        String name = FutureUtils.mapName(event.zze(), Telemetry.mappedEventNames, Telemetry.eventNames);
        return new EventData(name == null ? event.zze() : name, new EventParams(bundle), "app", event.zza());
    }
}

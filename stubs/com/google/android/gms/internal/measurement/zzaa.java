// Stand-in for the Google tag (EES) rules engine's event: name, time and parameters.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class zzaa {
    private final String name;
    private final long timestamp;
    private final Map<String, Object> params;

    public zzaa(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = new HashMap<>(params);
    }

    public String zze() {
        return name;
    }

    public long zza() {
        return timestamp;
    }

    public Map<String, Object> zzb() {
        return params;
    }
}

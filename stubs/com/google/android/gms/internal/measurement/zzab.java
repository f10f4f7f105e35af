// Stand-in for the Google tag (EES) rules engine's run state: the current event and the events created.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class zzab {
    zzaa current;
    final List<zzaa> created = new ArrayList<>();

    public zzaa zzb() {
        return current;
    }

    public List<zzaa> zzc() {
        return created;
    }
}

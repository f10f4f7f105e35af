// Stand-in for a call the Play services measurement dynamite service runs on its measurement.
package com.google.android.gms.internal.measurement;

import measurement.AppMeasurementImpl;

public interface zzdb {
    void zza(AppMeasurementImpl measurement);
}

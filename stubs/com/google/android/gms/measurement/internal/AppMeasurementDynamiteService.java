// Stand-in for the Play services measurement dynamite service: it holds the measurement and runs calls on it.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdb;

import measurement.AppMeasurementImpl;

public final class AppMeasurementDynamiteService {
    public final AppMeasurementImpl a;

    public AppMeasurementDynamiteService(AppMeasurementImpl measurement) {
        a = measurement;
    }

    public static void $r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc(AppMeasurementDynamiteService service, zzdb call) {
        call.zza(service.a);
    }
}

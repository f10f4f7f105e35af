// Stand-in for the Play services measurement dynamite service: it holds the measurement and runs calls on it.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzdb;

import measurement.AppMeasurementImpl;

public final class AppMeasurementDynamiteService {
    public final AppMeasurementImpl measurement;

    public AppMeasurementDynamiteService(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public static void runCall(AppMeasurementDynamiteService service, zzdb call) {
        call.zza(service.measurement);
    }
}

// Stand-in for the Play services measurement flag probe (its answer is ignored by every caller).
package com.google.android.gms.internal.measurement;

public final class zzqr {
    private zzqr() {
    }

    public static boolean zzb() {
        return true;
    }
}

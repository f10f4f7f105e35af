package config;

import com.google.android.gms.common.api.internal.k1_2;

/** Whether a non-FIPS algorithm may run: only outside FIPS-only mode, which this build lacks. */
public final class FipsPolicy extends k1_2 {
    public static final FipsPolicy ALGORITHM_NOT_FIPS = new FipsPolicy();
    private static final boolean FIPS_ONLY = false;

    @Override
    public boolean isCompatible() {
        return !FIPS_ONLY;
    }
}

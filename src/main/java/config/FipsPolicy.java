/*
 * FIPS_ONLY is a compile-time false, so isCompatible always returns true. The shared
 * ALGORITHM_NOT_FIPS instance is the only one created here.
 */
package config;

import com.google.android.gms.common.api.internal.AlgorithmFipsCompatibility;

/** Whether a non-FIPS algorithm may run: only outside FIPS-only mode, which this build lacks. */
public final class FipsPolicy extends AlgorithmFipsCompatibility {
    public static final FipsPolicy ALGORITHM_NOT_FIPS = new FipsPolicy();
    private static final boolean FIPS_ONLY = false;

    @Override
    public boolean isCompatible() {
        return !FIPS_ONLY;
    }
}

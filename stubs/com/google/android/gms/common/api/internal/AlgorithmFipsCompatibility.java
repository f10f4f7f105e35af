// Stand-in for the crypto library's FIPS-compatibility type; config.FipsPolicy is its one implementation.
package com.google.android.gms.common.api.internal;

public abstract class AlgorithmFipsCompatibility {
    public abstract boolean isCompatible();
}

// Stand-in for the Google tag (EES) rules engine's error.
package com.google.android.gms.internal.measurement;

public final class zzd extends Exception {
    public zzd(String message) {
        super(message);
    }
}

// Stand-in for the FLAC extension's native-library check: true only when the native decoder loads.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
    public static boolean isAvailable() {
        try {
            // Tries to load the library on every call, whereas the player's FlacLibrary tries once
            // and remembers the result.
            System.loadLibrary("flacJNI");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}

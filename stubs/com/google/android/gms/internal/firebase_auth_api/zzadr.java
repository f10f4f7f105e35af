// Stand-in for the Firebase Auth backend's error classifier: tells reCAPTCHA errors apart by their error code text.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadr {
    private zzadr() {
    }

    /** The backend asked for a reCAPTCHA token the call did not carry. */
    public static boolean zzd(Exception e) {
        return hasCode(e, "MISSING_RECAPTCHA_TOKEN");
    }

    /** The backend rejected the reCAPTCHA token (invalid or stale). */
    public static boolean zzc(Exception e) {
        return hasCode(e, "INVALID_RECAPTCHA_TOKEN");
    }

    private static boolean hasCode(Exception e, String code) {
        return e.getMessage() != null && e.getMessage().contains(code);
    }
}

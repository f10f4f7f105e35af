// Stand-in for the Firebase Auth client: one per app, calls go to its backend, and the reCAPTCHA
// helper is kept for later calls.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzabq;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();

    public final FirebaseApp app;
    public final zzabq backend = new zzabq();
    public String tenantId;
    public Object recaptchaHelper;
    public volatile String currentUid;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getRecaptchaHelper() {
        return (T) recaptchaHelper;
    }
}

// Stand-in for the Firebase Auth client: one per app, calls go to its backend e (a: app, k: tenant id,
// l: the reCAPTCHA helper kept for later calls, o(): that helper).
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzabq;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();

    public final FirebaseApp a;
    public final zzabq e = new zzabq();
    public String k;
    public Object l;
    public volatile String currentUid;

    private FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T o() {
        return (T) l;
    }
}

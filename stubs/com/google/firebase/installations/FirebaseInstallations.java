// Stand-in for Firebase Installations without its backend: a random installation id, made once and kept.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public final class FirebaseInstallations {
    private String id;

    /** 22 URL-safe base64 characters of 16 random bytes, the same for every call. */
    public synchronized Task<String> getId() {
        // Kept only in memory; Firebase keeps the id across restarts.
        if (id == null) {
            byte[] b = new byte[16];
            new SecureRandom().nextBytes(b);
            id = Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
        return Tasks.forResult(id);
    }
}

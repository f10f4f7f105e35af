// Stand-in for the Firebase Auth backend: finishes a second-factor sign-in against the pending session.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.TotpMultiFactorAssertion;

public class zzabq {
    public Task zza(FirebaseApp app, o9.MultiFactorSession session, PhoneMultiFactorAssertion assertion, String factorId,
            n9.SignInCallback callback) {
        return signIn(session, factorId, assertion.credential.smsCode, callback);
    }

    /**
     * Unlike the Firebase Auth backend, which checks the second factor over the network, this stub
     * compares the code with session.codes and ignores app and tenantId.
     */
    public Task zza(FirebaseApp app, o9.MultiFactorSession session, TotpMultiFactorAssertion assertion, String factorId,
            String tenantId, n9.SignInCallback callback) {
        return signIn(session, factorId, assertion.oneTimeCode, callback);
    }

    private static Task<String> signIn(o9.MultiFactorSession session, String factorId, String code, n9.SignInCallback callback) {
        String expected = session.codes.get(factorId);
        if (expected == null) {
            return Tasks.forException(new IllegalArgumentException("Unknown second factor " + factorId));
        }
        if (!expected.equals(code)) {
            return Tasks.forException(new IllegalArgumentException("Invalid verification code"));
        }
        callback.onSignedIn(session.uid);
        return Tasks.forResult(session.uid);
    }
}

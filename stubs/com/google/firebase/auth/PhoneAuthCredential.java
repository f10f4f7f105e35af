// Stand-in for Firebase Auth's phone credential, made from a verification id and the SMS code.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.Preconditions;

public class PhoneAuthCredential {
    public final String verificationId;
    public final String smsCode;

    private PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public static PhoneAuthCredential create(String verificationId, String smsCode) {
        return new PhoneAuthCredential(Preconditions.checkNotEmpty(verificationId), Preconditions.checkNotEmpty(smsCode));
    }
}

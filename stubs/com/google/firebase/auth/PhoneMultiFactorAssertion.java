// Stand-in for Firebase Auth's SMS second-factor assertion.
package com.google.firebase.auth;

public class PhoneMultiFactorAssertion extends MultiFactorAssertion {
    public final PhoneAuthCredential credential;

    public PhoneMultiFactorAssertion(PhoneAuthCredential credential) {
        this.credential = credential;
    }
}

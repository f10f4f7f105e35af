// Stand-in for Firebase Auth's TOTP second-factor assertion (the one-time code the user typed).
package com.google.firebase.auth;

public class TotpMultiFactorAssertion extends MultiFactorAssertion {
    public final String oneTimeCode;

    public TotpMultiFactorAssertion(String oneTimeCode) {
        this.oneTimeCode = oneTimeCode;
    }
}

// Stand-in for Firebase Auth's second-factor assertion type.
package com.google.firebase.auth;

public abstract class MultiFactorAssertion {
}

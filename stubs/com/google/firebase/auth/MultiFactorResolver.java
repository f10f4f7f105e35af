// Stand-in for Firebase Auth's multi-factor resolver type.
package com.google.firebase.auth;

public abstract class MultiFactorResolver {
}

// Stand-in for the crypto library's key parser: rebuilds a key from its proto serialization.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

import key.BaseKey;

/**
 * Takes no SecretKeyAccess argument, unlike Tink's KeyParsingFunction, whose parseKey also
 * receives one.
 */
public interface KeyParsingFunction {
    BaseKey parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException;
}

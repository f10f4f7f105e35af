// Stand-in for Tink's key serialization function: a key object to its serialized form.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

/**
 * Takes no SecretKeyAccess argument, unlike Tink's KeySerializationFunction, whose serializeKey
 * also receives one.
 */
public interface KeySerializationFunction {
    ProtoKeySerialization serializeKey(key.BaseKey key) throws GeneralSecurityException;
}

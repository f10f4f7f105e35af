/*
 * AES-GCM key holding its parameters, secret key bytes and output prefix, all stored as passed.
 * Nothing checks the bytes against keySizeBytes.
 */
package aeadkeys;

import bytes.Bytes;
import key.BaseKey;
import keys.SecretBytesWrapper;

public final class GcmKey extends BaseKey {
    public final GcmParameters parameters;
    public final SecretBytesWrapper keyBytes;
    public final Bytes outputPrefix;

    public GcmKey(GcmParameters parameters, SecretBytesWrapper keyBytes, Bytes outputPrefix) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}

/*
 * AES-EAX key holding its parameters, secret key bytes and output prefix. All are stored as
 * passed, with no check that the byte length matches keySizeBytes.
 */
package aeadkeys;

import bytes.Bytes;
import key.BaseKey;
import keys.SecretBytesWrapper;

public final class EaxKey extends BaseKey {
    public final EaxParameters parameters;
    public final SecretBytesWrapper keyBytes;
    public final Bytes outputPrefix;

    public EaxKey(EaxParameters parameters, SecretBytesWrapper keyBytes, Bytes outputPrefix) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}

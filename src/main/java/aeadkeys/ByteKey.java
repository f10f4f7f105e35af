/*
 * Key value that pairs secret key bytes with an output prefix, both stored exactly as passed.
 */
package aeadkeys;

import bytes.Bytes;
import key.BaseKey;
import keys.SecretBytesWrapper;

public final class ByteKey extends BaseKey {
    public final SecretBytesWrapper keyBytes;
    public final Bytes outputPrefix;

    public ByteKey(SecretBytesWrapper keyBytes, Bytes outputPrefix) {
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
    }
}

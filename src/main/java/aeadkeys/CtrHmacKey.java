/*
 * AES-CTR-HMAC key holding separate secret bytes for the AES and HMAC halves, the parameters that
 * describe them, an output prefix and an id requirement.
 */
package aeadkeys;

import bytes.Bytes;
import key.BaseKey;
import keys.SecretBytesWrapper;

public final class CtrHmacKey extends BaseKey {
    public final CtrHmacParameters parameters;
    public final SecretBytesWrapper aesKeyBytes;
    public final SecretBytesWrapper hmacKeyBytes;
    public final Bytes outputPrefix;
    /**
     * Boxed so it can be null; CtrHmacParameters.hasIdRequirement says whether the variant expects
     * one.
     */
    public final Integer idRequirement;

    public CtrHmacKey(CtrHmacParameters parameters, SecretBytesWrapper aesKeyBytes, SecretBytesWrapper hmacKeyBytes, Bytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.aesKeyBytes = aesKeyBytes;
        this.hmacKeyBytes = hmacKeyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}

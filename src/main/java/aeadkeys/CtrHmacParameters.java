/*
 * Sizes, hash type and prefix variant for an AES-CTR-HMAC key, plus one derived query.
 */
package aeadkeys;

import aead.AesCtrHmacAeadVariant;
import mac.HashType;

public final class CtrHmacParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int ivSize;
    public final int tagSize;
    public final HashType hashType;
    public final AesCtrHmacAeadVariant variant;

    public CtrHmacParameters(int aesKeySizeBytes, int hmacKeySizeBytes, int ivSize, int tagSize, HashType hashType, AesCtrHmacAeadVariant variant) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }

    /**
     * True for CRUNCHY and TINK and false only for NO_PREFIX. For example, a TINK variant reports
     * that the key needs an id.
     */
    public boolean hasIdRequirement() {
        return variant != AesCtrHmacAeadVariant.NO_PREFIX;
    }
}

/*
 * Key size in bytes, IV and tag sizes, and the variant for an AES-EAX key, all stored without
 * range checks.
 */
package aeadkeys;

import aead.AesEaxVariant;

public final class EaxParameters {
    public final int keySizeBytes;
    public final int ivSize;
    public final int tagSize;
    public final AesEaxVariant variant;

    public EaxParameters(int keySizeBytes, int ivSize, int tagSize, AesEaxVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}

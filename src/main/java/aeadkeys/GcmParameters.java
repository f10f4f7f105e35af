/*
 * Key size in bytes, IV and tag sizes, and the variant for an AES-GCM key, held immutably without
 * validation.
 */
package aeadkeys;

import aead.AesGcmVariant;

public final class GcmParameters {
    public final int keySizeBytes;
    public final int ivSize;
    public final int tagSize;
    public final AesGcmVariant variant;

    public GcmParameters(int keySizeBytes, int ivSize, int tagSize, AesGcmVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}

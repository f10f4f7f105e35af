/*
 * Variant choice for AES-GCM parameters; DEFAULT is the only value.
 */
package aead;

public enum AesGcmVariant {
    DEFAULT
}

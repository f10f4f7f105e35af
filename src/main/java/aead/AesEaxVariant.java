/*
 * Variant choice for AES-EAX parameters; DEFAULT is the only value.
 */
package aead;

public enum AesEaxVariant {
    DEFAULT
}

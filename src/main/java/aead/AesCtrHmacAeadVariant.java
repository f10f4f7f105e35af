/*
 * Output-prefix variants for AES-CTR-HMAC keys; CtrHmacParameters treats every value except
 * NO_PREFIX as needing an id.
 */
package aead;

public enum AesCtrHmacAeadVariant {
    NO_PREFIX, CRUNCHY, TINK
}

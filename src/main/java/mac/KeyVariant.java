/*
 * Compared by identity in AesCmacParameters.equals; each constant is unique.
 */
package mac;

/** The output prefix of an AES-CMAC tag: DEFAULT (Tink) and CRUNCHY/LEGACY add a 5-byte prefix with the key id, NO_PREFIX none. */
public enum KeyVariant {
    DEFAULT, CRUNCHY, LEGACY, NO_PREFIX
}

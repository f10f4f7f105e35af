/*
 * Compared by identity in HmacParameters.equals, since enum constants are unique.
 */
package mac;

/**
 * The output prefix of an HMAC tag: DEFAULT (Tink) and CRUNCHY/LEGACY add a 5-byte prefix
 * carrying the key id, NO_PREFIX adds none.
 */
public enum HmacVariant {
    DEFAULT, CRUNCHY, LEGACY, NO_PREFIX
}

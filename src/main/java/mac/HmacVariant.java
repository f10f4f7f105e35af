package mac;

/**
 * The output prefix of an HMAC tag: DEFAULT adds none, TINK and CRUNCHY/LEGACY add a 5-byte
 * prefix carrying the key id.
 */
public enum HmacVariant {
    DEFAULT, TINK, CRUNCHY, LEGACY
}

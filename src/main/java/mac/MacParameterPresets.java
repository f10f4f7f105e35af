/*
 * The preset is a single shared instance, and its final fields keep it unchanged.
 */
package mac;

public final class MacParameterPresets {
    /** HMAC-SHA256, 32-byte key, 16-byte tag, Tink prefix. */
    public static final HmacParameters DEFAULT_HMAC = new HmacParameters(32, 16, HmacVariant.DEFAULT, HashType.SHA256);
}

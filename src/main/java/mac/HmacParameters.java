/*
 * A value object for HMAC settings, equal and hashed over all four fields, so a preset such as
 * DEFAULT_HMAC equals any instance with the same values.
 */
package mac;

import app.platform.CompositeHandler;

public final class HmacParameters extends crypto.Parameters {
    public final int keySize;
    public final int tagSize;
    public final HmacVariant variant;
    public final HashType hashType;

    /**
     * The boxed sizes are unboxed here, so a null keySize or tagSize throws NullPointerException.
     */
    public HmacParameters(Integer keySize, Integer tagSize, HmacVariant variant, HashType hashType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }

    /** Kind 14 of CompositeHandler is the HMAC parameters builder. */
    public static CompositeHandler builder() {
        // Each call returns a new CompositeHandler, so builders are never shared.
        return new CompositeHandler(14);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HmacParameters && ((HmacParameters) o).keySize == keySize && ((HmacParameters) o).tagSize == tagSize
                && ((HmacParameters) o).variant == variant && ((HmacParameters) o).hashType == hashType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(keySize, tagSize, variant, hashType);
    }
}

/*
 * Output prefix kinds used by key templates and serializers.
 */
package proto;

/** How a ciphertext starts; callers switch on the ordinal, so the order is fixed. */
public enum OutputPrefixType {
    /**
     * Only appending keeps the existing ordinals unchanged.
     */
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}

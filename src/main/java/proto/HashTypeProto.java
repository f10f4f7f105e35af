/*
 * Reordering these constants would change the wire numbers; SHA384 comes before SHA256 here.
 */
package proto;

/** The proto hash enum; ordinals are the wire numbers. */
public enum HashTypeProto {
    UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512, SHA224
}

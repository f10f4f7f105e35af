/*
 * Kinds of key material that a KeyData can carry.
 */
package proto;

/** The kind of key material a key data holds; ordinals are the wire numbers. */
public enum KeyMaterialTypeProto {
    /**
     * Inserting a constant mid-list would renumber the ones after it.
     */
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}

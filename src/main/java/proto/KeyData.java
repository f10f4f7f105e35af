/*
 * Holds a serialized key that cannot change once built, and only code in this package can
 * construct one, because the constructor is package-private.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/** A serialized key: its type URL, its serialized key proto and its material type. */
public final class KeyData {
    public final String typeUrl;
    public final ByteString value;
    public final KeyMaterialTypeProto keyMaterialType;

    KeyData(String typeUrl, ByteString value, KeyMaterialTypeProto keyMaterialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
    }

    public static KeyDataBuilder newBuilder() {
        return new KeyDataBuilder();
    }
}

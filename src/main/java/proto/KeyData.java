package proto;

import com.google.crypto.tink.shaded.protobuf.i_2;

/** A serialized key: its type URL, its serialized key proto and its material type. */
public final class KeyData {
    public final String typeUrl;
    public final i_2 value;
    public final KeyMaterialTypeProto keyMaterialType;

    KeyData(String typeUrl, i_2 value, KeyMaterialTypeProto keyMaterialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
    }

    public static KeyDataBuilder newBuilder() {
        return new KeyDataBuilder();
    }
}

/*
 * Collects the three KeyData fields through setters and passes them to KeyData's constructor in
 * build(). A builder can be reused, and each build reads the current values.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class KeyDataBuilder {
    /**
     * The type URL starts empty, while value and material type stay null until they are set.
     */
    private String typeUrl = "";
    private ByteString value;
    private KeyMaterialTypeProto keyMaterialType;

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void setValue(ByteString value) {
        this.value = value;
    }

    public void setKeyMaterialType(KeyMaterialTypeProto keyMaterialType) {
        this.keyMaterialType = keyMaterialType;
    }

    public KeyData build() {
        return new KeyData(typeUrl, value, keyMaterialType);
    }
}

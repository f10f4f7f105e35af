package proto;

import com.google.crypto.tink.shaded.protobuf.i_2;

public final class KeyDataBuilder {
    private String typeUrl = "";
    private i_2 value;
    private KeyMaterialTypeProto keyMaterialType;

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void setValue(i_2 value) {
        this.value = value;
    }

    public void setKeyMaterialType(KeyMaterialTypeProto keyMaterialType) {
        this.keyMaterialType = keyMaterialType;
    }

    public KeyData build() {
        return new KeyData(typeUrl, value, keyMaterialType);
    }
}

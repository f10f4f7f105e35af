/*
 * Stores key template fields in a private KeyDataProto by writing its package-private fields
 * directly.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/** Builds a key template; each build() hands out a fresh message. */
public final class KeyDataBuilderProto {
    private final KeyDataProto template = new KeyDataProto();

    public void setTypeUrl(String typeUrl) {
        template.typeUrl = typeUrl;
    }

    public void setValue(ByteString value) {
        template.value = value;
    }

    public void setOutputPrefixType(OutputPrefixType type) {
        template.outputPrefixType = type;
    }

    public Object build() {
        // Copying into a new message means later setter calls never change templates already
        // built. The ByteString value is shared by reference, and callers must cast the Object
        // result.
        KeyDataProto built = new KeyDataProto();
        built.typeUrl = template.typeUrl;
        built.value = template.value;
        built.outputPrefixType = template.outputPrefixType;
        return built;
    }
}

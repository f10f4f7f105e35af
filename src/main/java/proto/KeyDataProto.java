/*
 * Key template whose defaults are an empty type URL, an empty value and UNKNOWN_PREFIX, exposed
 * through getters only.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/** A key template: the key type URL, the serialized key format and the output prefix type. */
public final class KeyDataProto {
    /**
     * Package-private so that KeyDataBuilderProto can set it. Code outside the package cannot
     * change a built template.
     */
    String typeUrl = "";
    ByteString value = com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(new byte[0], 0, 0);
    OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public String getTypeUrl() {
        return typeUrl;
    }

    public ByteString getValue() {
        return value;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public static KeyDataBuilderProto newBuilder() {
        return new KeyDataBuilderProto();
    }
}

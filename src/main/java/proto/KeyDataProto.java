package proto;

import com.google.crypto.tink.shaded.protobuf.i_2;

/** A key template: the key type URL, the serialized key format and the output prefix type. */
public final class KeyDataProto {
    String typeUrl = "";
    i_2 value = com.google.crypto.tink.shaded.protobuf.j_2.copyFrom(new byte[0], 0, 0);
    OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public String getTypeUrl() {
        return typeUrl;
    }

    public i_2 getValue() {
        return value;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }

    public static KeyDataBuilderProto newBuilder() {
        return new KeyDataBuilderProto();
    }
}

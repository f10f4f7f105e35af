/*
 * Hand-built protobuf key message on LiteMessage, written in field-number order and read one
 * tagged value at a time with unknown numbers ignored. version has no setter, so only parsing
 * gives it a value, and a built message reports 0. Getters never return null: an empty ByteString
 * or params message stands in for unset fields.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteMessage;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import java.io.ByteArrayOutputStream;

/** The AES-CMAC key: { uint32 version = 1; bytes key_value = 2; AesCmacParams params = 3; } */
public final class AesCmacKeyProtoOuter extends LiteMessage {
    private int version;
    private ByteString keyValue;
    private AesCmacParamsProto params;

    public int getVersion() {
        return version;
    }

    public ByteString getKeyValue() {
        // Each call builds a fresh empty ByteString by copying zero bytes from an empty array.
        return keyValue != null ? keyValue : com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(new byte[0], 0, 0);
    }

    public AesCmacParamsProto getParams() {
        return params != null ? params : new AesCmacParamsProto();
    }

    public static void setKeyValue(AesCmacKeyProtoOuter message, ByteString keyValue) {
        message.keyValue = keyValue;
    }

    public static void setParams(AesCmacKeyProtoOuter message, AesCmacParamsProto params) {
        message.params = params;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCmacKeyProtoOuter());
    }

    public static AesCmacKeyProtoOuter parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Parsing starts from a new message, so absent fields keep their defaults.
        return parse(new AesCmacKeyProtoOuter(), data);
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, version);
        writeBytes(out, 2, keyValue);
        writeMessage(out, 3, params);
    }

    @Override
    protected void readField(int number, Object value) throws InvalidProtocolBufferException {
        if (number == 1) {
            version = asInt(value);
        } else if (number == 2) {
            // The key bytes are kept as the parser hands them over; a repeated field 2 replaces
            // the earlier value.
            keyValue = asBytes(value);
        } else if (number == 3) {
            // Field 3 bytes are parsed as a nested AesCmacParamsProto, and a later field 3
            // replaces an earlier one.
            params = parse(new AesCmacParamsProto(), asBytes(value));
        }
    }
}

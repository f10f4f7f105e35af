/*
 * Holds an HMAC key message with a version, nested parameters and key bytes, and converts it to
 * and from the wire format through the LiteMessage hooks. Serializing calls writeFields, which
 * emits fields in number order. Parsing passes each decoded field to readField. The setters are
 * static and take the target message, so callers change a builder's instance after copyOnWrite, as
 * HmacProtoSerialization does for params.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteMessage;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import java.io.ByteArrayOutputStream;

/** HmacKey { uint32 version = 1; HmacParams params = 2; bytes key_value = 3; } */
public final class HmacKeyProto extends LiteMessage {
    private int version;
    private HmacParamsProto params;
    private ByteString keyValue;

    public int getVersion() {
        return version;
    }

    public HmacParamsProto getParams() {
        // An unset params returns a new empty message that is never stored, so changes made to it
        // do not reach this key.
        return params != null ? params : new HmacParamsProto();
    }

    public ByteString getKeyValue() {
        // An unset key reads as zero-length bytes, never null.
        return keyValue != null ? keyValue : com.google.crypto.tink.shaded.protobuf.LiteralByteString.copyFrom(new byte[0], 0, 0);
    }

    public static void setParams(HmacKeyProto message, HmacParamsProto params) {
        message.params = params;
    }

    public static void setKeyValue(HmacKeyProto message, ByteString keyValue) {
        message.keyValue = keyValue;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new HmacKeyProto());
    }

    public static HmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // Decodes into a new instance, so each call returns an independent message.
        return parse(new HmacKeyProto(), data);
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, version);
        writeMessage(out, 2, params);
        writeBytes(out, 3, keyValue);
    }

    @Override
    protected void readField(int number, Object value) throws InvalidProtocolBufferException {
        // Field numbers other than 1 to 3 are skipped, and a field that appears twice keeps its
        // last value.
        if (number == 1) {
            version = asInt(value);
        } else if (number == 2) {
            // Nested params arrive as bytes and are parsed recursively into a new HmacParamsProto.
            params = parse(new HmacParamsProto(), asBytes(value));
        } else if (number == 3) {
            keyValue = asBytes(value);
        }
    }
}

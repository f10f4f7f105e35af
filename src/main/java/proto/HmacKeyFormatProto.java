/*
 * Hand-built key-format message on LiteMessage with params as field 1, key size as 2 and version
 * as 3, written in that order and read one tagged value at a time with unknown numbers ignored.
 * Only params and keySize have setters, so version is set by parsing alone and is 0 otherwise.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteMessage;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import java.io.ByteArrayOutputStream;

/** HmacKeyFormat { HmacParams params = 1; uint32 key_size = 2; uint32 version = 3; } */
public final class HmacKeyFormatProto extends LiteMessage {
    private HmacParamsProto params;
    private int keySize;
    private int version;

    /**
     * A missing params yields a new empty HmacParamsProto on each call, so changes to it are lost.
     */
    public HmacParamsProto getParams() {
        return params != null ? params : new HmacParamsProto();
    }

    public int getKeySize() {
        return keySize;
    }

    public int getVersion() {
        return version;
    }

    public static void setParams(HmacKeyFormatProto message, HmacParamsProto params) {
        message.params = params;
    }

    public static void setKeySize(HmacKeyFormatProto message, int keySize) {
        message.keySize = keySize;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new HmacKeyFormatProto());
    }

    /**
     * Starts from a fresh message, so absent fields stay unset.
     */
    public static HmacKeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new HmacKeyFormatProto(), data);
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeMessage(out, 1, params);
        writeInt(out, 2, keySize);
        writeInt(out, 3, version);
    }

    @Override
    protected void readField(int number, Object value) throws InvalidProtocolBufferException {
        if (number == 1) {
            // Nested params arrive as bytes and are parsed on their own; a repeated field 1
            // replaces the earlier params instead of merging.
            params = parse(new HmacParamsProto(), asBytes(value));
        } else if (number == 2) {
            // A repeated field 2 or 3 likewise keeps the last value read.
            keySize = asInt(value);
        } else if (number == 3) {
            version = asInt(value);
        }
    }
}

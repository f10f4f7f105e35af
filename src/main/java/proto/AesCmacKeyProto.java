/*
 * Hand-built protobuf message on LiteMessage: writeFields emits fields in number order, readField
 * takes tagged values back and ignores unknown numbers, and static setters taking the message are
 * the only way to change it.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteMessage;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import java.io.ByteArrayOutputStream;

/** The AES-CMAC key format: { uint32 key_size = 1; AesCmacParams params = 2; } */
public final class AesCmacKeyProto extends LiteMessage {
    private int keySize;
    private AesCmacParamsProto params;

    public int getKeySize() {
        return keySize;
    }

    /**
     * A missing params yields a new empty message on every call, so edits to it are not stored.
     */
    public AesCmacParamsProto getParams() {
        return params != null ? params : new AesCmacParamsProto();
    }

    public static void setKeySize(AesCmacKeyProto message, int keySize) {
        message.keySize = keySize;
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto params) {
        message.params = params;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCmacKeyProto());
    }

    /**
     * Starts from a fresh message, so fields absent from data stay at keySize 0 and no params.
     */
    public static AesCmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesCmacKeyProto(), data);
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, keySize);
        writeMessage(out, 2, params);
    }

    @Override
    protected void readField(int number, Object value) throws InvalidProtocolBufferException {
        if (number == 1) {
            // A repeated field 1 keeps the last value read.
            keySize = asInt(value);
        } else if (number == 2) {
            // Field 2 arrives as bytes and is parsed as its own message; a second field 2 replaces
            // the first rather than merging into it.
            params = parse(new AesCmacParamsProto(), asBytes(value));
        }
    }
}

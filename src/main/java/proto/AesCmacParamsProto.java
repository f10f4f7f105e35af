/*
 * Hand-built one-field message: tagSize goes out as field 1 and is read back from field 1, other
 * numbers being ignored, so an unset size reads as 0. It has no parseFrom of its own; the key
 * messages parse it from their nested bytes.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteMessage;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import java.io.ByteArrayOutputStream;

/** AesCmacParams { uint32 tag_size = 1; } */
public final class AesCmacParamsProto extends LiteMessage {
    private int tagSize;

    public int getTagSize() {
        return tagSize;
    }

    public static void setTagSize(AesCmacParamsProto message, int tagSize) {
        message.tagSize = tagSize;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new AesCmacParamsProto());
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, tagSize);
    }

    @Override
    protected void readField(int number, Object value) throws InvalidProtocolBufferException {
        if (number == 1) {
            tagSize = asInt(value);
        }
    }
}

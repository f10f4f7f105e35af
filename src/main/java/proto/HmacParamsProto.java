/*
 * Holds the HMAC hash kind and tag size as plain ints, written as fields 1 and 2 by writeFields
 * and read back by readField.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.LiteMessage;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import java.io.ByteArrayOutputStream;

/** HmacParams { HashType hash = 1; uint32 tag_size = 2; } */
public final class HmacParamsProto extends LiteMessage {
    /**
     * The wire number of the hash is set from the enum ordinal, so the declaration order of
     * HashTypeProto is its wire numbering.
     */
    private int hash;
    private int tagSize;

    /** A wire number with no constant reads as UNKNOWN_HASH. */
    public HashTypeProto getHash() {
        HashTypeProto[] values = HashTypeProto.values();
        // For example, a stored 2 reads as the third constant, and a negative value also falls
        // back.
        return hash >= 0 && hash < values.length ? values[hash] : HashTypeProto.UNKNOWN_HASH;
    }

    public int getTagSize() {
        return tagSize;
    }

    public static void setHash(HmacParamsProto message, HashTypeProto hash) {
        message.hash = hash.ordinal();
    }

    public static void setTagSize(HmacParamsProto message, int tagSize) {
        message.tagSize = tagSize;
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new HmacParamsProto());
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, hash);
        writeInt(out, 2, tagSize);
    }

    @Override
    protected void readField(int number, Object value) throws InvalidProtocolBufferException {
        if (number == 1) {
            hash = asInt(value);
        } else if (number == 2) {
            // The tag size is stored without a range check.
            tagSize = asInt(value);
        }
    }
}

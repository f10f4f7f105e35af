// Stand-in for the shaded protobuf lite message base: proto3 wire encoding of varint and length-delimited fields.
package com.google.crypto.tink.shaded.protobuf;

import java.io.ByteArrayOutputStream;

public abstract class LiteMessage implements Cloneable {
    /** Writes the fields that differ from their defaults, in field-number order. */
    protected abstract void writeFields(ByteArrayOutputStream out);

    /** Takes one field; value is a Long (varint) or an ByteString (length-delimited). */
    protected abstract void readField(int number, Object value) throws InvalidProtocolBufferException;

    public final ByteString toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(out);
        byte[] b = out.toByteArray();
        return LiteralByteString.copyFrom(b, 0, b.length);
    }

    final LiteMessage copy() {
        try {
            return (LiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends LiteMessage> T parse(T message, ByteString data) throws InvalidProtocolBufferException {
        byte[] b = data.bytes;
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = readVarint(b, pos);
            int number = (int) (tag >>> 3);
            if (number == 0) {
                throw new InvalidProtocolBufferException("invalid tag (zero)");
            }
            switch ((int) (tag & 7)) {
                case 0:
                    message.readField(number, readVarint(b, pos));
                    break;
                // Fixed 64-bit (wire type 1) and 32-bit (wire type 5) fields are stepped over and
                // never reach readField, unlike protobuf, which parses them as fixed, double or
                // float fields.
                case 1:
                case 5:
                    skip(b, pos, (tag & 7) == 1 ? 8 : 4);
                    break;
                case 2:
                    long len = readVarint(b, pos);
                    if (len < 0 || len > b.length - pos[0]) {
                        throw truncated();
                    }
                    message.readField(number, LiteralByteString.copyFrom(b, pos[0], (int) len));
                    pos[0] += (int) len;
                    break;
                // Group wire types 3 and 4 end the parse with an error here, whereas protobuf can
                // skip groups.
                default:
                    throw new InvalidProtocolBufferException("invalid wire type");
            }
        }
        return message;
    }

    private static void skip(byte[] b, int[] pos, int n) throws InvalidProtocolBufferException {
        if (n > b.length - pos[0]) {
            throw truncated();
        }
        pos[0] += n;
    }

    private static long readVarint(byte[] b, int[] pos) throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                throw truncated();
            }
            byte x = b[pos[0]++];
            result |= (long) (x & 0x7f) << shift;
            if (x >= 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("malformed varint");
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("truncated message");
    }

    protected static int asInt(Object value) throws InvalidProtocolBufferException {
        if (!(value instanceof Long)) {
            throw new InvalidProtocolBufferException("wrong wire type");
        }
        return (int) (long) (Long) value;
    }

    protected static ByteString asBytes(Object value) throws InvalidProtocolBufferException {
        if (!(value instanceof ByteString)) {
            throw new InvalidProtocolBufferException("wrong wire type");
        }
        return (ByteString) value;
    }

    protected static void writeInt(ByteArrayOutputStream out, int number, int value) {
        if (value != 0) {
            writeVarint(out, number << 3);
            writeVarint(out, value);
        }
    }

    protected static void writeBytes(ByteArrayOutputStream out, int number, ByteString value) {
        if (value != null && value.size() > 0) {
            writeVarint(out, number << 3 | 2);
            writeVarint(out, value.size());
            out.write(value.bytes, 0, value.size());
        }
    }

    protected static void writeMessage(ByteArrayOutputStream out, int number, LiteMessage value) {
        if (value != null) {
            writeVarint(out, number << 3 | 2);
            byte[] b = value.toByteString().bytes;
            writeVarint(out, b.length);
            out.write(b, 0, b.length);
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}

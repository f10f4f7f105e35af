/*
 * Each read advances position by the bytes it consumes. Reads never compare position with limit,
 * so callers must keep them in range, and running past the array throws
 * ArrayIndexOutOfBoundsException.
 */
package mediautil;

import java.util.Arrays;

/** A byte array read big-endian from position up to limit. */
public final class ParsableBuffer {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Reuses the array when it is large enough, else allocates a zeroed one and drops the old
     * contents; either way position returns to 0.
     */
    public void resetLimit(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        reset(data, limit);
    }

    /**
     * Grows the array while keeping the existing bytes, and leaves position and limit alone.
     */
    public void ensureCapacity(int capacity) {
        if (data.length < capacity) {
            data = Arrays.copyOf(data, capacity);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // The first byte is the high one: bytes 0x01 0x02 give 0x0102, which is 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        // Bytes 0x01 0x02 0x03 give 0x010203, which is 66051.
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    /**
     * Copies length bytes from position into buffer at offset and advances; arraycopy throws if
     * either range is out of bounds.
     */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}

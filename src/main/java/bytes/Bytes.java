/*
 * Wraps a private byte array and copies it both on the way in and on the way out. As a result, no
 * caller can change the contents after construction.
 */
package bytes;

import java.util.Arrays;

/** An immutable byte sequence (key material, output prefixes, serialized values). */
public class Bytes {
    private final byte[] data;

    protected Bytes(byte[] data) {
        this.data = data.clone();
    }

    public static Bytes copyFrom(byte[] data) {
        return new Bytes(data);
    }

    public final byte[] toByteArray() {
        return data.clone();
    }

    public final int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by content, with hashCode to match; for example, two separate copies of {1, 2}
        // are equal.
        return o instanceof Bytes && Arrays.equals(data, ((Bytes) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}

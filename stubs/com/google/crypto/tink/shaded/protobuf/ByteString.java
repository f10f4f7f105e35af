// Stand-in for the shaded protobuf ByteString: an immutable run of bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public abstract class ByteString {
    final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int size() {
        return bytes.length;
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(bytes, ((ByteString) o).bytes);
    }

    @Override
    public final int hashCode() {
        // Hash values differ from protobuf's, which seeds with the size.
        return Arrays.hashCode(bytes);
    }
}

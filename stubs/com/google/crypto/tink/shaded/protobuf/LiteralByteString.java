// Stand-in for the shaded protobuf literal ByteString, the one that copies the bytes it is given.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public final class LiteralByteString extends ByteString {
    private LiteralByteString(byte[] bytes) {
        super(bytes);
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        return new LiteralByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}

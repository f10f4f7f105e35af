// Stand-in for the shaded protobuf literal ByteString, the one that copies the bytes it is given.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public final class j_2 extends i_2 {
    private j_2(byte[] bytes) {
        super(bytes);
    }

    public static i_2 copyFrom(byte[] bytes, int offset, int length) {
        return new j_2(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}

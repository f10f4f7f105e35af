// Stand-in for the crypto library's output-prefix helper: the bytes put in front of each ciphertext.
package com.google.crypto.tink.internal;

import java.nio.ByteBuffer;

import bytes.Bytes;

public final class OutputPrefixUtil {
    /** No prefix (raw keys). */
    public static final Bytes EMPTY_PREFIX = Bytes.copyFrom(new byte[0]);

    /** Legacy and crunchy prefix: 0x00, then the key id big-endian. */
    public static Bytes getLegacyOutputPrefix(Integer id) {
        return prefix((byte) 0, id);
    }

    /** Tink prefix: 0x01, then the key id big-endian. */
    public static Bytes getTinkOutputPrefix(Integer id) {
        return prefix((byte) 1, id);
    }

    private static Bytes prefix(byte start, int id) {
        return Bytes.copyFrom(ByteBuffer.allocate(5).put(start).putInt(id).array());
    }
}

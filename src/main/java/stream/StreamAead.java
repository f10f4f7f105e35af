/*
 * Encrypts with XChaCha20-Poly1305 by deriving a per-message subkey in Java and passing it to
 * Bouncy Castle's ChaCha20-Poly1305. NonceAead supplies the 24-byte nonce and the prefix framing,
 * then calls seal or open. Both derive the subkey with hChaCha20 and the 12-byte inner nonce with
 * subNonce, so the two directions match.
 */
package stream;

import java.security.GeneralSecurityException;

import org.bouncycastle.crypto.modes.ChaCha20Poly1305;

import subtle.NonceAead;

/**
 * XChaCha20-Poly1305: a 24-byte random nonce; HChaCha20 of the key and the nonce's first 16
 * bytes gives the ChaCha20-Poly1305 subkey, used with the nonce's last 8 bytes.
 */
public final class StreamAead extends NonceAead {
    private final byte[] key;

    public StreamAead(byte[] key, byte[] prefix) {
        super(prefix, 24);
        // The key must be 32 bytes, because hChaCha20 reads eight 4-byte words from it.
        this.key = key.clone();
    }

    @Override
    protected byte[] seal(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return run(new ChaCha20Poly1305(), true, hChaCha20(key, nonce), subNonce(nonce), plaintext, associatedData);
    }

    @Override
    protected byte[] open(byte[] nonce, byte[] body, byte[] associatedData) throws GeneralSecurityException {
        return run(new ChaCha20Poly1305(), false, hChaCha20(key, nonce), subNonce(nonce), body, associatedData);
    }

    private static byte[] subNonce(byte[] nonce) {
        byte[] result = new byte[12];
        // Bytes 0 to 3 stay zero, and bytes 4 to 11 take nonce bytes 16 to 23.
        System.arraycopy(nonce, 16, result, 4, 8);
        return result;
    }

    private static byte[] hChaCha20(byte[] key, byte[] nonce) {
        int[] x = new int[16];
        // The state opens with the four standard ChaCha20 constant words, followed by eight key
        // words and four nonce words.
        x[0] = 0x61707865;
        x[1] = 0x3320646e;
        x[2] = 0x79622d32;
        x[3] = 0x6b206574;
        for (int i = 0; i < 8; i++) {
            x[4 + i] = le(key, 4 * i);
        }
        for (int i = 0; i < 4; i++) {
            x[12 + i] = le(nonce, 4 * i);
        }
        // Ten double rounds, each a column pass then a diagonal pass, give ChaCha20's 20 rounds.
        for (int round = 0; round < 10; round++) {
            quarter(x, 0, 4, 8, 12);
            quarter(x, 1, 5, 9, 13);
            quarter(x, 2, 6, 10, 14);
            quarter(x, 3, 7, 11, 15);
            quarter(x, 0, 5, 10, 15);
            quarter(x, 1, 6, 11, 12);
            quarter(x, 2, 7, 8, 13);
            quarter(x, 3, 4, 9, 14);
        }
        byte[] out = new byte[32];
        // Unlike the ChaCha20 block function, the initial state is not added back, and words 0 to
        // 3 and 12 to 15 form the subkey.
        int[] words = {x[0], x[1], x[2], x[3], x[12], x[13], x[14], x[15]};
        for (int i = 0; i < 8; i++) {
            for (int b = 0; b < 4; b++) {
                out[4 * i + b] = (byte) (words[i] >>> (8 * b));
            }
        }
        return out;
    }

    private static int le(byte[] b, int off) {
        // Reads four bytes as a little-endian int, so bytes 01 00 00 00 give 1.
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    private static void quarter(int[] x, int a, int b, int c, int d) {
        // Adds, XORs and rotates by 16, 12, 8 and 7 on four state words in place.
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}

/*
 * Combines AesCtr and TruncatedMac into an AEAD, with NonceAead generating the IV and adding the
 * prefix framing. seal encrypts first and then tags the result, while open checks the tag before
 * any decryption.
 */
package subtle;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * AES-CTR then HMAC: prefix, IV, ciphertext, then the tag over associated data, IV, ciphertext
 * and the associated data's length in bits.
 */
public final class EncryptThenMac extends NonceAead {
    private final AesCtr cipher;
    private final TruncatedMac mac;
    private final int tagSize;

    public EncryptThenMac(AesCtr cipher, TruncatedMac mac, int tagSize, byte[] prefix) {
        super(prefix, cipher.ivSize);
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    protected byte[] seal(byte[] iv, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = cipher.crypt(iv, plaintext);
        byte[] tag = mac.compute(macInput(associatedData, iv, ciphertext));
        // The body is the ciphertext followed by a tagSize-byte tag.
        return ByteBuffer.allocate(ciphertext.length + tagSize).put(ciphertext).put(tag).array();
    }

    @Override
    protected byte[] open(byte[] iv, byte[] body, byte[] associatedData) throws GeneralSecurityException {
        // A body exactly tagSize bytes long opens to empty plaintext.
        if (body.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ciphertext = Arrays.copyOf(body, body.length - tagSize);
        byte[] tag = Arrays.copyOfRange(body, ciphertext.length, body.length);
        // Nothing is decrypted unless the recomputed tag matches.
        if (!MessageDigest.isEqual(tag, mac.compute(macInput(associatedData, iv, ciphertext)))) {
            throw new GeneralSecurityException("invalid MAC");
        }
        return cipher.crypt(iv, ciphertext);
    }

    private static byte[] macInput(byte[] associatedData, byte[] iv, byte[] ciphertext) {
        // ByteBuffer writes big-endian, so the 64-bit bit count ends the input, and 3 bytes of
        // associated data add 24. The long multiply avoids int overflow.
        return ByteBuffer.allocate(associatedData.length + iv.length + ciphertext.length + 8).put(associatedData).put(iv).put(ciphertext).putLong(associatedData.length * 8L).array();
    }
}

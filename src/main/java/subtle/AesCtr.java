/*
 * Runs AES-CTR with a new JCE Cipher on each call, keyed once at construction.
 */
package subtle;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES in counter mode; the IV fills the start of the 16-byte counter block. */
public final class AesCtr {
    public final int ivSize;
    private final SecretKeySpec key;

    public AesCtr(byte[] key, int ivSize) {
        this.key = new SecretKeySpec(key, "AES");
        this.ivSize = ivSize;
    }

    /** Encrypts or decrypts (the same operation in counter mode). */
    public byte[] crypt(byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // The IV is zero-padded to 16 bytes, so a 12-byte IV starts the counter in its last four
        // zero bytes. ENCRYPT_MODE serves both directions.
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(iv, 16)));
        return cipher.doFinal(data);
    }
}

/*
 * Frames ciphertexts for AEAD subclasses. encrypt draws a random nonce, calls seal and writes the
 * prefix, nonce and body. decrypt checks the prefix, splits out the nonce and body, and calls
 * open. Subclasses implement only seal and open, optionally using jce for JCE ciphers or run for
 * Bouncy Castle ones.
 */
package subtle;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.modes.AEADCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

import primitive.AeadPrimitive;

/**
 * An AEAD whose ciphertext is the output prefix, a fresh random nonce, then the sealed body.
 * Decryption rejects a ciphertext that does not start with the prefix. A null associated data
 * counts as empty.
 */
public abstract class NonceAead implements AeadPrimitive {
    /**
     * One SecureRandom shared by all instances supplies every nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private final byte[] prefix;
    private final int nonceSize;

    protected NonceAead(byte[] prefix, int nonceSize) {
        // Cloned so the caller cannot change the prefix after construction.
        this.prefix = prefix.clone();
        this.nonceSize = nonceSize;
    }

    protected abstract byte[] seal(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    protected abstract byte[] open(byte[] nonce, byte[] body, byte[] associatedData) throws GeneralSecurityException;

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // A new random nonce is drawn per call. With a 5-byte prefix, a 12-byte nonce and a
        // 16-byte tag over 10 plaintext bytes, the output is 43 bytes.
        byte[] nonce = new byte[nonceSize];
        RANDOM.nextBytes(nonce);
        byte[] body = seal(nonce, plaintext, associatedData == null ? new byte[0] : associatedData);
        return ByteBuffer.allocate(prefix.length + nonceSize + body.length).put(prefix).put(nonce).put(body).array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Offset where the body begins, for example 5 + 12 = 17.
        int start = prefix.length + nonceSize;
        // The length test runs first, so a too-short input fails with this message and never
        // reaches open.
        if (ciphertext.length < start || !Arrays.equals(prefix, Arrays.copyOf(ciphertext, prefix.length))) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch or ciphertext too short)");
        }
        return open(Arrays.copyOfRange(ciphertext, prefix.length, start), Arrays.copyOfRange(ciphertext, start, ciphertext.length), associatedData == null ? new byte[0] : associatedData);
    }

    /** Runs a JCE AEAD cipher once; a wrong tag throws AEADBadTagException. */
    protected static byte[] jce(Cipher cipher, boolean encrypt, Key key, AlgorithmParameterSpec spec, byte[] input, byte[] associatedData) throws GeneralSecurityException {
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key, spec);
        // Associated data is fed before the input, as JCE AEAD ciphers require.
        cipher.updateAAD(associatedData);
        return cipher.doFinal(input);
    }

    /** Runs a pure-Java AEAD cipher once with a 128-bit tag. */
    protected static byte[] run(AEADCipher cipher, boolean encrypt, byte[] key, byte[] nonce, byte[] input, byte[] associatedData) throws GeneralSecurityException {
        // Associated data goes in through AEADParameters rather than through separate calls.
        cipher.init(encrypt, new AEADParameters(new KeyParameter(key), 128, nonce, associatedData));
        // Sized by getOutputSize, which can exceed what is actually written, so copyOf at the end
        // trims to the real length.
        byte[] out = new byte[cipher.getOutputSize(input.length)];
        int length = cipher.processBytes(input, 0, input.length, out, 0);
        try {
            length += cipher.doFinal(out, length);
        } catch (InvalidCipherTextException e) {
            // Rethrown as AEADBadTagException so that a bad tag fails the same way as on the jce
            // path.
            throw new AEADBadTagException(e.getMessage());
        }
        return Arrays.copyOf(out, length);
    }
}

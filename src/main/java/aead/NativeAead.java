/*
 * Seals and opens data with ChaCha20-Poly1305 through the platform JCE. It hands the output prefix
 * and a nonce length of 12 to the NonceAead base. A ThreadLocal gives each thread its own Cipher,
 * because one Cipher holds per-operation state.
 */
package aead;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import subtle.NonceAead;

/** ChaCha20-Poly1305 through the platform JCE, with a 12-byte nonce. */
public final class NativeAead extends NonceAead {
    /** This thread's JCE cipher, or null when the JCE lacks ChaCha20-Poly1305. */
    public static final ThreadLocal<Cipher> CIPHER = ThreadLocal.withInitial(() -> {
        try {
            return Cipher.getInstance("ChaCha20-Poly1305");
        } catch (GeneralSecurityException e) {
            return null;
        }
    });
    private final SecretKeySpec key;

    public NativeAead(byte[] key, byte[] prefix) {
        super(prefix, 12);
        // Wraps the raw bytes as a ChaCha20 key spec; the key length is not checked here.
        this.key = new SecretKeySpec(key, "ChaCha20");
    }

    @Override
    protected byte[] seal(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Builds a fresh IvParameterSpec from the nonce on each call. The same jce helper decrypts
        // when the flag is false.
        return jce(CIPHER.get(), true, key, new IvParameterSpec(nonce), plaintext, associatedData);
    }

    @Override
    protected byte[] open(byte[] nonce, byte[] body, byte[] associatedData) throws GeneralSecurityException {
        return jce(CIPHER.get(), false, key, new IvParameterSpec(nonce), body, associatedData);
    }
}

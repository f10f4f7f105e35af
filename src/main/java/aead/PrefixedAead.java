/*
 * Either delegates sealing and opening to an inner AeadPrimitive, or, when built from raw key
 * bytes, runs BouncyCastle's ChaCha20Poly1305. Exactly one of inner and key is non-null, and seal
 * and open branch on inner. The nonce length handed to NonceAead is 0 for delegation and 12 for
 * the raw-key path.
 */
package aead;

import java.security.GeneralSecurityException;

import org.bouncycastle.crypto.modes.ChaCha20Poly1305;

import primitive.AeadPrimitive;
import subtle.NonceAead;

/**
 * Puts an output prefix in front of another AEAD's ciphertexts and strips it before decryption,
 * or (kind 1, from raw key bytes) runs ChaCha20-Poly1305 in pure Java for a JCE that lacks it.
 */
public final class PrefixedAead extends NonceAead {
    private final AeadPrimitive inner;
    private final byte[] key;

    public PrefixedAead(AeadPrimitive inner, byte[] prefix) {
        // Nonce length 0, because seal and open never read the nonce argument on this path.
        super(prefix, 0);
        this.inner = inner;
        this.key = null;
    }

    public PrefixedAead(byte[] key, int kind, byte[] prefix) {
        super(prefix, 12);
        this.inner = null;
        // Cloned, so later changes to the caller's array cannot alter this key.
        this.key = key.clone();
    }

    @Override
    protected byte[] seal(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // A new ChaCha20Poly1305 engine per call keeps calls from sharing cipher state.
        return inner != null ? inner.encrypt(plaintext, associatedData) : run(new ChaCha20Poly1305(), true, key, nonce, plaintext, associatedData);
    }

    @Override
    protected byte[] open(byte[] nonce, byte[] body, byte[] associatedData) throws GeneralSecurityException {
        return inner != null ? inner.decrypt(body, associatedData) : run(new ChaCha20Poly1305(), false, key, nonce, body, associatedData);
    }
}

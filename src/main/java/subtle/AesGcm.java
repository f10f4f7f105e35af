/*
 * Implements AES-GCM on top of NonceAead, which generates the 12-byte IV and handles the framing.
 */
package subtle;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import bytes.Bytes;

/** AES-GCM with a 12-byte IV and a 16-byte tag. */
public final class AesGcm extends NonceAead {
    private final SecretKeySpec key;

    public AesGcm(byte[] key, Bytes prefix) {
        super(prefix.toByteArray(), 12);
        this.key = new SecretKeySpec(key, "AES");
    }

    @Override
    protected byte[] seal(byte[] iv, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // A new Cipher per call means calls share no cipher state. The 128-bit spec fixes the tag
        // length, and a bad tag on open throws AEADBadTagException through jce.
        return jce(Cipher.getInstance("AES/GCM/NoPadding"), true, key, new GCMParameterSpec(128, iv), plaintext, associatedData);
    }

    @Override
    protected byte[] open(byte[] iv, byte[] body, byte[] associatedData) throws GeneralSecurityException {
        return jce(Cipher.getInstance("AES/GCM/NoPadding"), false, key, new GCMParameterSpec(128, iv), body, associatedData);
    }
}

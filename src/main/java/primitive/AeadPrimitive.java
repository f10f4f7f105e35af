/*
 * Both methods take associated data; under AEAD, decrypting with associated data that differs from
 * what encryption used fails with GeneralSecurityException.
 */
package primitive;

import java.security.GeneralSecurityException;

/** Authenticated encryption with associated data. */
public interface AeadPrimitive {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}

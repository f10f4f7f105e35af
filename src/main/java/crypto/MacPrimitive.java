/*
 * Two-method interface. verifyMac returns nothing, so a failed check can only surface as a
 * GeneralSecurityException.
 */
package crypto;

import java.security.GeneralSecurityException;

/** A message authentication code: computes a tag over data and checks one. */
public interface MacPrimitive {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;

    void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException;
}

/*
 * Computes a MAC with a new JCE Mac on each call, so no Mac object is shared between calls or
 * threads.
 */
package subtle;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** A JCE Mac by algorithm name and key. */
public final class MacProvider {
    private final String algorithm;
    private final SecretKeySpec key;

    public MacProvider(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public byte[] compute(byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(key);
        return mac.doFinal(data);
    }
}

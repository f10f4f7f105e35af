/*
 * Implements AES-EAX on top of NonceAead, which frames the prefix and nonce and calls seal or
 * open. Each call builds a new EAX cipher over AES and runs it once through run.
 */
package subtle;

import java.security.GeneralSecurityException;

import com.google.android.gms.common.api.internal.AlgorithmFipsCompatibility;

import config.FipsPolicy;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.EAXBlockCipher;

/** AES-EAX with a 16-byte tag (EAX from the served Bouncy Castle library; the JDK has none). */
public final class AesEax extends NonceAead {
    /**
     * Marks the algorithm as outside FIPS for code that checks the policy.
     */
    public static final AlgorithmFipsCompatibility STATUS = FipsPolicy.ALGORITHM_NOT_FIPS;
    private final byte[] key;

    public AesEax(byte[] key, int ivSize, byte[] prefix) {
        super(prefix, ivSize);
        // The key is cloned, so later changes the caller makes to its array do not affect this
        // instance.
        this.key = key.clone();
    }

    @Override
    protected byte[] seal(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return run(new EAXBlockCipher(AESEngine.newInstance()), true, key, nonce, plaintext, associatedData);
    }

    @Override
    protected byte[] open(byte[] nonce, byte[] body, byte[] associatedData) throws GeneralSecurityException {
        return run(new EAXBlockCipher(AESEngine.newInstance()), false, key, nonce, body, associatedData);
    }
}

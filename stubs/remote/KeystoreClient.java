// Stand-in for the Android Keystore key service: keeps one AES-GCM key per "android-keystore://" URI in memory.
package remote;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import com.google.crypto.tink.internal.OutputPrefixUtil;

import subtle.AesGcm;

public final class KeystoreClient implements RemoteAeadClient {
    private static final String PREFIX = "android-keystore://";
    private final Map<String, AesGcm> keys = new HashMap<>();

    @Override
    public boolean supports(String keyUri) {
        return keyUri != null && keyUri.startsWith(PREFIX);
    }

    @Override
    public synchronized RemoteAead getAead(String keyUri) throws GeneralSecurityException {
        if (!supports(keyUri)) {
            throw new GeneralSecurityException("key URI must start with " + PREFIX);
        }
        // Keys live only in this map, so a new client or process makes a fresh random key and
        // cannot decrypt earlier ciphertexts, unlike Android Keystore, which keeps keys on the
        // device.
        AesGcm aead = keys.get(keyUri);
        if (aead == null) {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            aead = new AesGcm(key, OutputPrefixUtil.EMPTY_PREFIX);
            keys.put(keyUri, aead);
        }
        AesGcm keyAead = aead;
        return new RemoteAead() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                return keyAead.encrypt(plaintext, associatedData);
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                return keyAead.decrypt(ciphertext, associatedData);
            }
        };
    }
}

/*
 * computeMac builds the whole tag from the key's settings on each call, and verifyMac checks a tag
 * by recomputing it over the same data.
 */
package primitives;

import bytes.Bytes;
import crypto.MacPrimitive;
import mac.HmacKeyParams;
import mac.HmacVariant;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC of the key's hash, cut to the tag size, after the key's output prefix. LEGACY keys MAC data followed by a zero byte. */
public final class HmacPrimitiveWrapper implements MacPrimitive {
    private final HmacKeyParams key;

    public HmacPrimitiveWrapper(HmacKeyParams key) {
        this.key = key;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        // A hash type whose string form is SHA256 gives HmacSHA256; a name the providers lack
        // makes getInstance throw.
        String algorithm = "Hmac" + key.parameters.hashType;
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(((Bytes) key.keyBytes.value).toByteArray(), algorithm));
        mac.update(data);
        if (key.parameters.variant == HmacVariant.LEGACY) {
            mac.update((byte) 0);
        }
        byte[] prefix = key.outputPrefix.toByteArray();
        // A 5-byte prefix and tag size 16 give 21 bytes: the prefix first, then the first 16 MAC
        // bytes; a tag size above the MAC length makes arraycopy throw.
        byte[] out = Arrays.copyOf(prefix, prefix.length + key.parameters.tagSize);
        System.arraycopy(mac.doFinal(), 0, out, prefix.length, key.parameters.tagSize);
        return out;
    }

    @Override
    public void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        // MessageDigest.isEqual does not stop at the first differing byte, and a tag of another
        // length simply fails the check.
        if (!MessageDigest.isEqual(computeMac(data), mac)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}

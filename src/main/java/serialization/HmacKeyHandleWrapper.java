/*
 * Makes a raw MAC's tags carry the key's output prefix. computeMac prepends the prefix, and
 * verifyMac checks and strips it before delegating, leaving the raw tag unchanged.
 */
package serialization;

import crypto.MacPrimitive;
import proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/** Puts the key's output prefix before a raw MAC's tags; LEGACY keys also MAC a trailing zero byte. */
public final class HmacKeyHandleWrapper implements MacPrimitive {
    private final MacPrimitive raw;
    private final OutputPrefixType type;
    private final byte[] prefix;

    public HmacKeyHandleWrapper(MacPrimitive raw, OutputPrefixType type, byte[] prefix) {
        this.raw = raw;
        this.type = type;
        this.prefix = prefix;
    }

    private byte[] input(byte[] data) {
        // Arrays.copyOf pads with a zero byte, so 5 data bytes become 6 bytes ending in 0.
        return type == OutputPrefixType.LEGACY ? Arrays.copyOf(data, data.length + 1) : data;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        byte[] tag = raw.computeMac(input(data));
        // Sized to hold both parts, so a 5-byte prefix and a 16-byte tag give 21 bytes.
        byte[] out = Arrays.copyOf(prefix, prefix.length + tag.length);
        System.arraycopy(tag, 0, out, prefix.length, tag.length);
        return out;
    }

    @Override
    public void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        // The length test runs first, so a mac shorter than the prefix is rejected before any
        // comparison.
        if (mac.length < prefix.length || !Arrays.equals(prefix, Arrays.copyOf(mac, prefix.length))) {
            throw new GeneralSecurityException("wrong prefix");
        }
        // Only the bytes after the prefix go to the raw MAC, with the same LEGACY input rule used
        // when computing.
        raw.verifyMac(Arrays.copyOfRange(mac, prefix.length, mac.length), input(data));
    }
}

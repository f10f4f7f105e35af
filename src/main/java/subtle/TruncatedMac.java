/*
 * Wraps a MacProvider and keeps only the leading tagSize bytes of each tag.
 */
package subtle;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/** A MAC cut to its first tagSize bytes. */
public final class TruncatedMac {
    private final MacProvider mac;
    private final int tagSize;

    public TruncatedMac(MacProvider mac, int tagSize) {
        this.mac = mac;
        this.tagSize = tagSize;
    }

    public byte[] compute(byte[] data) throws GeneralSecurityException {
        // A 32-byte HMAC-SHA256 output with tagSize 16 keeps bytes 0 to 15. A tagSize larger than
        // the output pads with zero bytes.
        return Arrays.copyOf(mac.compute(data), tagSize);
    }
}

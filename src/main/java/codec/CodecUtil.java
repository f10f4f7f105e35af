/*
 * Holds a pattern for profile or level tokens, whose first group is the digits: "L30" gives "30",
 * while "AB3" fails. Also provides the MIME fallback that CodecInfo.supports checks.
 */
package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    /** A profile or level token: an optional non-digit, then digits. */
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    /** A MIME type whose decoders also play the format, or null: E-AC-3 JOC plays on E-AC-3 decoders. */
    public static String alternativeMimeType(media.MediaFormat format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}

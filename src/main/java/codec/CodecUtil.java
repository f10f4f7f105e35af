package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    /** A profile or level token: an optional non-digit, then digits. */
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");
}

/*
 * Classifies a MIME type string as text, either by its prefix or by its place in a fixed set of
 * application types.
 */
package util;

import java.util.Set;

public final class MimeTypes {
    /**
     * Set.of builds an immutable set and rejects duplicate entries when the class loads, so each
     * type may be listed only once.
     */
    private static final Set<String> APPLICATION_TEXT = Set.of("application/cea-608", "application/cea-708", "application/ttml+xml", "application/x-subrip", "application/x-quicktime-tx3g", "application/x-mp4-vtt", "application/x-mp4-cea-608", "application/x-rawcc", "application/vobsub", "application/pgs", "application/dvbsubs", "application/x-media3-cues");

    /** True for text/* and the application types that carry subtitles or captions. */
    public static boolean isText(String mimeType) {
        // Null gives false; matching is case-sensitive, so "Text/plain" is not text.
        return mimeType != null && (mimeType.startsWith("text/") || APPLICATION_TEXT.contains(mimeType));
    }
}

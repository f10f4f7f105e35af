/*
 * Carries the settings of fragmented MP4 extraction, all fixed at construction: flags, a timestamp
 * adjuster, a sideloaded track, closed caption formats and a subtitle parser factory. The list is
 * stored as the same object, so later changes by the caller show through.
 */
package mp4;

import extract.Extractor;
import extract.ParserFactory;

import java.util.List;

/** Fragmented MP4 extractor. */
public final class FragmentedExtractor implements Extractor {
    public final int flags;
    public final Object timestampAdjuster;
    public final Object sideloadedTrack;
    public final List closedCaptionFormats;
    public final ParserFactory subtitleParserFactory;

    public FragmentedExtractor(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats, ParserFactory subtitleParserFactory) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.closedCaptionFormats = closedCaptionFormats;
        this.subtitleParserFactory = subtitleParserFactory;
    }
}

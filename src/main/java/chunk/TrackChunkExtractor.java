/*
 * Immutable trio set once by the constructor: the extractor, the id of the track it handles and
 * that track's format. Nothing here reads data itself.
 */
package chunk;

import extract.Extractor;
import media.MediaFormat;

/** Feeds one track of a media chunk through an extractor. */
public final class TrackChunkExtractor {
    public final Extractor extractor;
    public final int trackId;
    public final MediaFormat format;

    public TrackChunkExtractor(Extractor extractor, int trackId, MediaFormat format) {
        this.extractor = extractor;
        this.trackId = trackId;
        this.format = format;
    }
}

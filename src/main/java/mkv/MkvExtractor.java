/*
 * Holds only the flags it was created with, fixed for its lifetime.
 */
package mkv;

import extract.Extractor;

/** Matroska and WebM extractor. */
public final class MkvExtractor implements Extractor {
    public final int flags;

    public MkvExtractor(int flags) {
        this.flags = flags;
    }
}

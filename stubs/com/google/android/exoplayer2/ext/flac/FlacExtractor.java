// Stand-in for the player's FLAC extension extractor: only the constructor that is looked up.
package com.google.android.exoplayer2.ext.flac;

import extract.Extractor;

public final class FlacExtractor implements Extractor {
    public FlacExtractor(int flags) {
    }
}

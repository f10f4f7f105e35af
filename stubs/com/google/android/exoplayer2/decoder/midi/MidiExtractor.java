// Stand-in for the player's MIDI extension extractor: only the constructor that is looked up.
package com.google.android.exoplayer2.decoder.midi;

import extract.Extractor;

public final class MidiExtractor implements Extractor {
    public MidiExtractor() {
    }
}

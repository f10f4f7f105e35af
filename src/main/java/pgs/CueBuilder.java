/*
 * Sections fill these public fields directly, and reset clears them before the next display set.
 */
package pgs;

import mediautil.ParsableBuffer;

/** What the sections of one PGS display set have said so far. */
public final class CueBuilder {
    public final int[] palette = new int[256];
    public boolean paletteSet;
    public final ParsableBuffer bitmapData = new ParsableBuffer();
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;

    public CueBuilder(int unused) {
    }

    /**
     * Palette entries are left as they are and only paletteSet goes false; the bitmap buffer keeps
     * its array but drops to limit 0 at position 0.
     */
    public void reset() {
        planeWidth = 0;
        planeHeight = 0;
        bitmapX = 0;
        bitmapY = 0;
        bitmapWidth = 0;
        bitmapHeight = 0;
        bitmapData.resetLimit(0);
        paletteSet = false;
    }
}

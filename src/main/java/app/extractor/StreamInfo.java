/*
 * Immutable value pair, set once by the constructor and read through public final fields.
 */
package app.extractor;

/** A FLAC stream's sample rate and sample count. */
public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}

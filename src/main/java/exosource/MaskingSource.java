/*
 * Holds a masking timeline in a public, non-final field that can be replaced later.
 */
package exosource;

/** A source that shows a placeholder timeline until the real one is known. */
public final class MaskingSource extends SourceHolder {
    public MaskingTimeline timeline;

    public MaskingSource(MaskingTimeline timeline) {
        this.timeline = timeline;
    }
}

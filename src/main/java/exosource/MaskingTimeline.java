/*
 * MASKING_PERIOD_UID is a fresh Object, so under equals it matches nothing but itself.
 */
package exosource;

/** The real timeline, with the uid of the period that the placeholder period stood for. */
public final class MaskingTimeline {
    public static final Object MASKING_PERIOD_UID = new Object();
    public final Object replacedPeriodUid;

    public MaskingTimeline(Object replacedPeriodUid) {
        this.replacedPeriodUid = replacedPeriodUid;
    }
}

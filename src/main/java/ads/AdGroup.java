/*
 * Immutable description of one ad break: its time and resume offset, plus per-ad arrays for state,
 * URI and duration. The KEY_ constants name its bundle fields, and CREATOR is the BundleCreator
 * registered for this type.
 */
package ads;

import android.net.Uri;

import app.dispatch2.DispatchFactory;
import media.BundleCreator;
import media.Bundleable;

/** One ad break: when it plays and the state, URI and duration of each ad in it. */
public final class AdGroup implements Bundleable {
    public static final String KEY_TIME = "time";
    public static final String KEY_COUNT = "count";
    public static final String KEY_ORIGINAL_COUNT = "originalCount";
    public static final String KEY_URIS = "uris";
    public static final String KEY_STATES = "states";
    public static final String KEY_DURATIONS = "durations";
    public static final String KEY_CONTENT_RESUME_OFFSET = "contentResumeOffset";
    public static final String KEY_IS_SERVER_SIDE = "isServerSide";
    public static final BundleCreator CREATOR = new DispatchFactory(12);

    public final long timeUs;
    public final int count;
    public final int originalCount;
    /**
     * states, uris and durationsUs are parallel arrays: entry i of each describes ad i of the
     * break. The arrays are stored as passed, not copied, so later writes by the caller show
     * through.
     */
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    /**
     * Takes every field in one call and neither validates nor defaults any argument.
     */
    public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}

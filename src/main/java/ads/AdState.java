/*
 * Immutable snapshot of a content item's ad breaks, the position to resume an interrupted ad from,
 * the content duration and how many breaks were removed. NONE is the shared empty instance.
 */
package ads;

import app.dispatch2.DispatchFactory;
import media.BundleCreator;
import media.Bundleable;

/** The ad breaks of a piece of content and where playback stands among them. */
public final class AdState implements Bundleable {
    public static final String KEY_GROUPS = "groups";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_OFFSET = "offset";
    public static final BundleCreator CREATOR = new DispatchFactory(11);
    /** No ads; the content duration is unknown. */
    public static final AdState NONE = new AdState(new AdGroup[0], 0L, -9223372036854775807L, 0);

    /**
     * Stored as passed, without copying, so a caller that keeps the array shares any later change
     * to it.
     */
    public final AdGroup[] groups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    /**
     * No argument is checked.
     */
    public AdState(AdGroup[] groups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.groups = groups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}

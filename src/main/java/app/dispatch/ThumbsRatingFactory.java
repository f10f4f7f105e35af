/*
 * Holds a single float, with -1 for the unrated form; CREATOR reads it back after checking that
 * the type tag is 1.
 */
package app.dispatch;

import common.Utils;
import media.BundleCreator;

/** A percentage rating (rating type 1): -1 when unrated, else 0 to 100. */
public final class ThumbsRatingFactory extends RatingTypeBundleKey {
    public static final String FIELD_PERCENT = "1";
    public static final BundleCreator CREATOR = bundle -> {
        Utils.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 1);
        float percent = bundle.getFloat(FIELD_PERCENT, -1.0f);
        // A stored -1 and a missing key both give the unrated instance. For example, 42.5 gives a
        // rated one with percent 42.5.
        return percent == -1.0f ? new ThumbsRatingFactory() : new ThumbsRatingFactory(percent);
    };
    public final float percent;

    public ThumbsRatingFactory() {
        this.percent = -1.0f;
    }

    public ThumbsRatingFactory(float percent) {
        // Accepts any float; the 0 to 100 range is not enforced here.
        this.percent = percent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbsRatingFactory && ((ThumbsRatingFactory) o).percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }
}

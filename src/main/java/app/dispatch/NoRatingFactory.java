/*
 * Bundles carry the type tag under FIELD_RATING_TYPE plus the rated and heart flags, and CREATOR
 * rebuilds an instance from them.
 */
package app.dispatch;

import common.Utils;
import media.BundleCreator;

import java.util.Objects;

/** A heart rating (rating type 0): unrated, or rated with the heart on or off. */
public final class NoRatingFactory extends RatingTypeBundleKey {
    public static final String FIELD_RATED = "1";
    public static final String FIELD_IS_HEART = "2";
    public static final BundleCreator CREATOR = bundle -> {
        // The check fails for a type other than 0, including a bundle with no type key, which
        // reads as -1.
        Utils.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 0);
        // When rated is absent or false, the heart flag is ignored. For example, rated false with
        // heart true decodes to the unrated form.
        return bundle.getBoolean(FIELD_RATED, false) ? new NoRatingFactory(bundle.getBoolean(FIELD_IS_HEART, false)) : new NoRatingFactory();
    };
    public final boolean rated;
    public final boolean isHeart;

    public NoRatingFactory() {
        this.rated = false;
        this.isHeart = false;
    }

    public NoRatingFactory(boolean isHeart) {
        this.rated = true;
        this.isHeart = isHeart;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NoRatingFactory && ((NoRatingFactory) o).rated == rated && ((NoRatingFactory) o).isHeart == isHeart;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rated, isHeart);
    }
}

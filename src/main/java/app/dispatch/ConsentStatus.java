/*
 * The no-argument constructor gives the unrated form with isThumbsUp false; the boolean
 * constructor gives a rated value with that direction.
 */
package app.dispatch;

import media.BundleCreator;

import java.util.Objects;

/** A thumb rating (rating type 3): unrated, or thumbs up or down. */
public final class ConsentStatus extends RatingTypeBundleKey {
    public static final String FIELD_RATED = "1";
    public static final String FIELD_THUMBS_UP = "2";
    public static final BundleCreator CREATOR = new ComponentFactory(5);
    public final boolean rated;
    public final boolean isThumbsUp;

    public ConsentStatus() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public ConsentStatus(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    @Override
    public boolean equals(Object o) {
        // Compares both flags. An unrated value equals only another unrated one, because
        // isThumbsUp is always false when rated is false.
        return o instanceof ConsentStatus && ((ConsentStatus) o).rated == rated && ((ConsentStatus) o).isThumbsUp == isThumbsUp;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rated, isThumbsUp);
    }
}

/*
 * Stores maxStars and starRating as given; the one-argument constructor yields the unrated form.
 */
package app.dispatch;

import media.BundleCreator;

import java.util.Objects;

/** A star rating (rating type 2): up to maxStars stars, -1 when unrated. */
public final class RecordFilter extends RatingTypeBundleKey {
    public static final String FIELD_MAX_STARS = "1";
    public static final String FIELD_STAR_RATING = "2";
    public static final BundleCreator CREATOR = new ComponentFactory(4);
    public final int maxStars;
    public final float starRating;

    public RecordFilter(int maxStars) {
        // Delegates with starRating -1, so RecordFilter(5) means five stars available and none
        // chosen. The two-argument form takes the rating first.
        this(-1.0f, maxStars);
    }

    public RecordFilter(float starRating, int maxStars) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields must match exactly; for example, 3 stars out of 5 does not equal 3 stars out
        // of 4.
        return o instanceof RecordFilter && ((RecordFilter) o).maxStars == maxStars && ((RecordFilter) o).starRating == starRating;
    }

    @Override
    public int hashCode() {
        return Objects.hash(maxStars, starRating);
    }
}

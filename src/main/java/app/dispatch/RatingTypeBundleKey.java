/*
 * Holds the bundle key every rating subclass uses for its type tag, and the base CREATOR built
 * from ComponentFactory(3).
 */
package app.dispatch;

import media.BundleCreator;
import media.Bundleable;

/** A user rating of a media item; the subclass says which kind (heart, percentage, stars, thumb). */
public abstract class RatingTypeBundleKey implements Bundleable {
    public static final String FIELD_RATING_TYPE = "0";
    public static final BundleCreator CREATOR = new ComponentFactory(3);
}

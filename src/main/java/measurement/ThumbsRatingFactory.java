/*
 * The constructor ignores its controller argument and keeps no reference.
 */
package measurement;

/** An upload pipeline part made with the controller (no state of its own). */
public final class ThumbsRatingFactory {
    public ThumbsRatingFactory(UploadController controller) {
    }
}

/*
 * Keeps the listener, fixed at construction, that hears whether the gallery save succeeded.
 */
package imaging;

/* Reports the outcome of saving an image written to the gallery to its listener. */
public final class ImageSaveCallback {
    public final ImageListener listener;

    public ImageSaveCallback(ImageListener listener) {
        this.listener = listener;
    }
}

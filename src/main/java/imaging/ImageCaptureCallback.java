/*
 * Holds the listener that receives the saved file path or the error.
 */
package imaging;

/* Reports the outcome of saving a captured image to its listener. */
public final class ImageCaptureCallback {
    public final ImageListener listener;

    public ImageCaptureCallback(ImageListener listener) {
        this.listener = listener;
    }
}

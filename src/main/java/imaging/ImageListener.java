/*
 * Either onSuccess gets the path or onError gets the failure details.
 */
package imaging;

/* Told whether an image was saved: its file path, or the error. */
public interface ImageListener {
    void onSuccess(String path);

    void onError(Exception e, String code, String message);
}

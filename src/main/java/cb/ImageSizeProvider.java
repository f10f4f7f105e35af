/*
 * Two static helpers that share a provider's main-thread Handler. One reads image bounds, and the
 * other posts work to the main looper.
 */
package cb;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import a2.ImageSize;

/* Reads an image file's size without decoding its pixels, and replies on the main thread. */
public final class ImageSizeProvider {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageSize readSize(ImageSizeProvider provider, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With only bounds decoded, decodeFile returns no bitmap and just fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves both dimensions at -1.
        return new ImageSize(options.outWidth, options.outHeight);
    }

    public static void runOnMainThread(ImageSizeProvider provider, Runnable runnable) {
        // The runnable is always queued, even when called on the main thread, so it runs after the
        // current message.
        provider.mainHandler.post(runnable);
    }
}

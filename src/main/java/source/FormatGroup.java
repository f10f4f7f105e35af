/*
 * Bundleable group of formats identified by an id. The format array is copied at construction.
 */
package source;

import app.dispatch2.DispatchFactory;
import media.BundleCreator;
import media.Bundleable;
import media.MediaFormat;

/** A group of tracks with the same content in different formats. */
public final class FormatGroup implements Bundleable {
    public static final String KEY_FORMATS = "formats";
    public static final String KEY_ID = "id";
    public static final BundleCreator CREATOR = new DispatchFactory(9);

    public final String id;
    public final int length;
    public final MediaFormat[] formats;

    public FormatGroup(String id, MediaFormat... formats) {
        this.id = id;
        this.formats = formats.clone();
        // The length matches the argument count, so calling with no formats gives 0.
        this.length = formats.length;
    }
}

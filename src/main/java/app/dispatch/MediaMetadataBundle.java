/*
 * Wraps one media id string. Equality and hash use only that id, so two instances with the same id
 * are interchangeable.
 */
package app.dispatch;

import media.BundleCreator;
import media.Bundleable;

/** A media item, known by its id. */
public final class MediaMetadataBundle implements Bundleable {
    public static final String FIELD_MEDIA_ID = "0";
    public static final MediaMetadataBundle EMPTY = new MediaMetadataBundle("");
    /**
     * A bundle without the id key decodes to an instance equal to EMPTY, since both use the same
     * default id.
     */
    public static final BundleCreator CREATOR = bundle -> new MediaMetadataBundle(bundle.getString(FIELD_MEDIA_ID, ""));
    public final String mediaId;

    public MediaMetadataBundle(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaMetadataBundle && ((MediaMetadataBundle) o).mediaId.equals(mediaId);
    }

    @Override
    public int hashCode() {
        return mediaId.hashCode();
    }
}

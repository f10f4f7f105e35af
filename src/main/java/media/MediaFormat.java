/*
 * Immutable track format value that can be rebuilt from a Bundle through CREATOR.
 */
package media;

/** A track's format: its id, the container MIME type and the MIME type of its samples. */
public final class MediaFormat implements Bundleable {
    public static final String KEY_ID = "id";
    public static final String KEY_CONTAINER_MIME_TYPE = "containerMimeType";
    public static final String KEY_SAMPLE_MIME_TYPE = "sampleMimeType";
    /**
     * Reads the three strings under the KEY_ constants. A missing key leaves that field null,
     * since Bundle.getString returns null for an absent key.
     */
    public static final BundleCreator CREATOR = bundle -> new MediaFormat(bundle.getString(KEY_ID), bundle.getString(KEY_CONTAINER_MIME_TYPE), bundle.getString(KEY_SAMPLE_MIME_TYPE));

    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;

    public MediaFormat(String id, String containerMimeType, String sampleMimeType) {
        this.id = id;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
    }
}

/*
 * Immutable queue entry. UploadHelper.toBatch fills destination with the authority of the row's
 * upload URI.
 */
package measurement;

/** A queued upload: its app, row and the sGTM server it goes to. */
public final class UploadBatch {
    public final String appId;
    public final long rowId;
    public final String destination;

    UploadBatch(String appId, long rowId, String destination) {
        this.appId = appId;
        this.rowId = rowId;
        this.destination = destination;
    }
}

/*
 * Forwards events the service receives into the upload controller's storage, keyed by the app id
 * taken from the service record.
 */
package measurement;

/** The measurement service's entry for what apps send: it hands them to the upload controller. */
public final class RecordFilter {
    public final UploadController controller;

    public RecordFilter(UploadController controller) {
        this.controller = controller;
    }

    public void dispatchEvent(EventData event, ServiceRecord app) {
        controller.storeEvent(event, app.appId);
    }
}

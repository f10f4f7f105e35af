/*
 * Passes its controller as owner, so the controller, not the host, counts it as expected and
 * initialized.
 */
package measurement;

/** An upload pipeline component (registered and initialized with the controller; no state of its own). */
public final class EventSink extends MeasurementComponent {
    public EventSink(UploadController controller) {
        super(controller.host, controller);
    }
}

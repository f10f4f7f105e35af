/*
 * Binds a component to the host and the upload controller through the two-argument superclass
 * constructor.
 */
package measurement;

/** An upload pipeline component (registered and initialized with the controller; no state of its own). */
public final class UploadComponent extends MeasurementComponent {
    public UploadComponent(UploadController controller) {
        super(controller.host, controller);
    }
}

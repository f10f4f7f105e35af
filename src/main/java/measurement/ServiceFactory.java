/*
 * Ties a component to both the host and the upload controller through the two-argument superclass
 * constructor.
 */
package measurement;

/** An upload pipeline component (registered and initialized with the controller; no state of its own). */
public final class ServiceFactory extends MeasurementComponent {
    public ServiceFactory(UploadController controller) {
        super(controller.host, controller);
    }
}

/*
 * Keeps first_run_time in the host's measurement preferences, through a TimestampStore created
 * when the controller builds this component.
 */
package measurement;

/** The upload side's stored times. */
public final class StorageManager extends MeasurementComponent {
    public final TimestampStore firstRunTime;

    public StorageManager(UploadController controller) {
        super(controller.host, controller);
        firstRunTime = new TimestampStore(controller.host.preferences, "first_run_time");
    }
}

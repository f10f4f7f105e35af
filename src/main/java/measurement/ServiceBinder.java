/*
 * Registers a measurement component with the host; constructing it is all it does.
 */
package measurement;

/** The measurement service's component on the app side (nothing to set up beyond its registration). */
public final class ServiceBinder extends MeasurementComponent {
    public ServiceBinder(AppMeasurementImpl host) {
        super(host);
    }
}

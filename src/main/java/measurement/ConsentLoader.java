/*
 * Component that, when initialized, applies the stored consent policy to the controller without
 * persisting it again, dropping cached ids if storage is denied.
 */
package measurement;

/** Loads the stored consent state into the controller when measurement starts. */
public final class ConsentLoader extends MeasurementComponent {
    public ConsentLoader(AppMeasurementImpl host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        host.consentController.updatePolicy(host.preferences.getConsentPolicy());
    }
}

package measurement;

/** Loads the stored consent state into the controller when measurement starts. */
public final class ConsentLoader extends MeasurementComponent {
    public ConsentLoader(AppMeasurementImpl host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        AppMeasurementImpl impl = (AppMeasurementImpl) host;
        impl.consentController.updatePolicy(impl.preferences.getConsentPolicy());
    }
}

package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement SharedPreferences and the values kept in them. */
public final class PreferenceStore extends MeasurementComponent {
    public SharedPreferences sharedPrefs;

    PreferenceStore(AppMeasurementImpl host) {
        super(host);
    }

    @Override
    public void onInitialize() {
        getPrefs();
    }

    public SharedPreferences getPrefs() {
        if (sharedPrefs == null) {
            sharedPrefs = ((AppMeasurementImpl) host).context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }
}

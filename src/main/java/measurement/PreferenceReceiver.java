/*
 * Bridges preference change callbacks from the default preferences to the consent controller's TCF
 * task.
 */
package measurement;

import android.content.SharedPreferences;

/** Re-reads the TCF data when a consent platform changes an IABTCF_ preference. */
public final class PreferenceReceiver implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final ConsentController controller;

    public PreferenceReceiver(ConsentController controller) {
        this.controller = controller;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            // schedule cancels any pending run first, so three changes 100 ms apart cause a single
            // read about 500 ms after the last one.
            controller.prefTask.schedule(500L);
        }
    }
}

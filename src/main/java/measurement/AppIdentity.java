/*
 * Keeps one zzc rules client per app id, built from the app's config text split at newlines;
 * loading again for the same app replaces the earlier client.
 */
package measurement;

import com.google.android.gms.internal.measurement.zzc;

import java.util.HashMap;
import java.util.Map;

/** The apps' Google tag (EES) configs: one rules client per app that has a config. */
public final class AppIdentity {
    public final Map<String, zzc> eesClients = new HashMap<>();

    /** Loads an app's tag config: its rules, one per line. */
    public void loadConfig(String appId, String rules) {
        // Each line of the rules text becomes one array element, so a trailing newline yields no
        // extra element but a blank line in the middle yields an empty one.
        eesClients.put(appId, new zzc(rules.split("\n")));
    }

    public boolean hasEesConfig(String appId) {
        return eesClients.containsKey(appId);
    }
}

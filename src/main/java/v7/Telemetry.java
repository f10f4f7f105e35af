/*
 * Static, process-wide registry of installed integration names, plus two parallel event-name
 * tables.
 */
package v7;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/* Names the SDK reports about itself: the integrations installed. */
public final class Telemetry {
    /**
     * CopyOnWriteArraySet lets threads add and iterate without locking; a repeated name is stored
     * once.
     */
    public static final Set<String> integrations = new CopyOnWriteArraySet<>();

    /* The measurement's short event names and the names the Google tag rules use for them, by index. */
    public static final String[] eventNames = {"_cmp", "_e", "_f", "_s", "_v", "_ab"};
    /**
     * Entries pair with eventNames by index, so both arrays must keep the same order and length;
     * for example, "_s" maps to "session_start".
     */
    public static final String[] mappedEventNames = {"campaign_details", "user_engagement", "first_open", "session_start", "first_visit", "app_background"};

    public static void addIntegration(String name) {
        integrations.add(name);
    }
}

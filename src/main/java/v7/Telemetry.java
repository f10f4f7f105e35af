package v7;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/* Names the SDK reports about itself: the integrations installed. */
public final class Telemetry {
    public static final Set<String> integrations = new CopyOnWriteArraySet<>();

    public static void addIntegration(String name) {
        integrations.add(name);
    }
}

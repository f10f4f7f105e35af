/*
 * Two static HashMaps keyed by id and shared process-wide; the private constructor keeps the class
 * from being instantiated.
 */
package app.auth;

import java.util.HashMap;
import java.util.Map;

/** Multi-factor state the auth plugin keeps between channel calls, by id. */
public final class AuthPlugin {
    public static final Map<String, Object> resolvers = new HashMap<>();
    public static final Map<String, Object> assertions = new HashMap<>();

    private AuthPlugin() {
    }
}

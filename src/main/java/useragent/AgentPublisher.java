/*
 * Builds the user-agent string from two sources: the dependencies fixed at construction and the
 * versions registered at run time in the shared ComponentSingleton. Both feed one sorted set of
 * strings, so a name/version pair that comes from both sources appears once, and the order is
 * alphabetical.
 */
package useragent;

import java.util.Set;
import java.util.TreeSet;

/** Publishes the user agent: "name/version" of every known library, sorted, space-separated. */
public final class AgentPublisher {
    private final Set<ComponentDependency> dependencies;
    private final ComponentSingleton registry;

    public AgentPublisher(Set dependencies, ComponentSingleton registry) {
        this.dependencies = dependencies;
        this.registry = registry;
    }

    public String getUserAgent() {
        TreeSet<String> parts = new TreeSet<>();
        for (ComponentDependency dependency : dependencies) {
            parts.add(dependency.name + "/" + dependency.version);
        }
        // Locks the synchronized set itself while iterating it, as Collections.synchronizedSet
        // requires, so concurrent registrations cannot disturb the loop.
        synchronized (registry.versions) {
            for (ComponentDependency dependency : registry.versions) {
                parts.add(dependency.name + "/" + dependency.version);
            }
        }
        // For example, b/2 and a/1 give "a/1 b/2"; with no dependencies at all the result is an
        // empty string.
        return String.join(" ", parts);
    }
}

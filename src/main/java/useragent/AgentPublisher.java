package useragent;

import java.util.Set;
import java.util.TreeSet;

/** Publishes the user agent: "name/version" of every known library, sorted, space-separated. */
public final class AgentPublisher {
    private final Set dependencies;
    private final ComponentSingleton registry;

    public AgentPublisher(Set dependencies, ComponentSingleton registry) {
        this.dependencies = dependencies;
        this.registry = registry;
    }

    public String getUserAgent() {
        TreeSet<String> parts = new TreeSet<>();
        for (Object o : dependencies) {
            ComponentDependency d = (ComponentDependency) o;
            parts.add(d.name + "/" + d.version);
        }
        synchronized (registry.versions) {
            for (ComponentDependency d : registry.versions) {
                parts.add(d.name + "/" + d.version);
            }
        }
        return String.join(" ", parts);
    }
}

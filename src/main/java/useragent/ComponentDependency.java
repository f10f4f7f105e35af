/*
 * Immutable name and version pair. It has no equals or hashCode, so sets keep equal pairs apart.
 */
package useragent;

/** A library's name and version, as it goes into the user agent. */
public final class ComponentDependency {
    public final String name;
    public final String version;

    public ComponentDependency(String name, String version) {
        this.name = name;
        this.version = version;
    }
}

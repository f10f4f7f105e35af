/*
 * Wraps one Releasable, and the holder itself never calls release.
 */
package source;

/** Holds a resource until its owner releases it. */
public final class ResourceHolder {
    public final Releasable resource;

    public ResourceHolder(Releasable resource) {
        this.resource = resource;
    }
}

package media;

/** A value that a BundleCreator can rebuild from a Bundle. */
public interface Bundleable {
}

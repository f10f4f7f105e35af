package mediasource;

/** A child of a composite source. */
public final class ChildSource {
}

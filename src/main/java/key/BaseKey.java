package key;

/** A key of any type; primitive constructors cast it to the key class they handle. */
public abstract class BaseKey {
}

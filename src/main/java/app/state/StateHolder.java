/*
 * An empty interface; it declares no methods at all.
 */
package app.state;

public interface StateHolder {
}

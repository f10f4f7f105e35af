/*
 * A ResultCallback subtype that adds no methods of its own.
 */
package app.result;

public interface VoidResult extends ResultCallback {
}

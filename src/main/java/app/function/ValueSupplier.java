/*
 * Single-method interface that produces an untyped value on each call.
 */
package app.function;

public interface ValueSupplier {
    Object get();
}

/*
 * Single-method interface that maps one untyped value to another.
 */
package app.function;

public interface ValueFunction {
    Object apply(Object value);
}

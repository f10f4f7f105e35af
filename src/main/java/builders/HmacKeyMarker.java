/*
 * The private constructor leaves null as the only value callers can pass.
 */
package builders;

/** Selects a ParametersBuilder constructor; never instantiated. */
public final class HmacKeyMarker {
    private HmacKeyMarker() {
    }
}

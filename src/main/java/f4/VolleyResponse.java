/*
 * Holds a result or an error; intermediate starts false and, being mutable, is set after
 * construction.
 */
package f4;

/* A parsed response: its result or its error; intermediate when a final response is still to come. */
public final class VolleyResponse {
    public final Object result;
    public final VolleyError error;
    public boolean intermediate;

    public VolleyResponse(Object result, VolleyError error) {
        this.result = result;
        this.error = error;
    }
}

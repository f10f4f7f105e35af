/*
 * A checked exception that carries only a message, with no cause.
 */
package f4;

/* A failed network request. */
public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }
}

package mediasource;

/** Describes one load (the load event info). */
public final class VolleyError {
}

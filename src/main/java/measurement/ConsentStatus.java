/*
 * Three-valued consent answer: parse maps the lowercase strings "granted" and "denied" or
 * booleans, and treats anything else, including null or "GRANTED", as UNINITIALIZED.
 */
package measurement;

/** One consent answer. */
public enum ConsentStatus {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    static ConsentStatus parse(Object value) {
        if ("granted".equals(value) || Boolean.TRUE.equals(value)) {
            return GRANTED;
        }
        if ("denied".equals(value) || Boolean.FALSE.equals(value)) {
            return DENIED;
        }
        return UNINITIALIZED;
    }
}

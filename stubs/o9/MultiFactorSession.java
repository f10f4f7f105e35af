// Stand-in for Firebase Auth's multi-factor session: the user who passed the first factor and the
// code each of their second factors expects.
package o9;

import java.util.Map;

public class MultiFactorSession {
    public final String uid;
    /**
     * Exposes the expected codes, where Firebase's session is opaque.
     */
    public final Map<String, String> codes;

    public MultiFactorSession(String uid, Map<String, String> codes) {
        this.uid = uid;
        this.codes = codes;
    }
}

// Stand-in for Firebase Auth's second-factor hint.
package o9;

/**
 * Keeps only a factor ID, where Firebase's MultiFactorInfo also gives a UID, display name and
 * enrollment time.
 */
public class MultiFactorInfo {
    public final String factorId;

    public MultiFactorInfo(String factorId) {
        this.factorId = factorId;
    }
}

// Stand-in for Firebase Auth's second-factor hint (b: the factor id).
package o9;

public class j_2 {
    public final String b;

    public j_2(String factorId) {
        this.b = factorId;
    }
}

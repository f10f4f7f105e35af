// Stand-in for Firebase Auth's multi-factor resolver (c: app name, e: session, b: the factor hint).
package o9;

import com.google.firebase.auth.MultiFactorResolver;

public class i_2 extends MultiFactorResolver {
    public final String c;
    public final e_2 e;
    public final j_2 b;

    public i_2(String appName, e_2 session, j_2 hint) {
        this.c = appName;
        this.e = session;
        this.b = hint;
    }
}

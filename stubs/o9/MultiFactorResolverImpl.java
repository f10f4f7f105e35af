// Stand-in for Firebase Auth's multi-factor resolver.
package o9;

import com.google.firebase.auth.MultiFactorResolver;

/**
 * Holds a single hint, where Firebase's resolver lists every enrolled factor.
 */
public class MultiFactorResolverImpl extends MultiFactorResolver {
    public final String appName;
    public final MultiFactorSession session;
    public final MultiFactorInfo hint;

    public MultiFactorResolverImpl(String appName, MultiFactorSession session, MultiFactorInfo hint) {
        this.appName = appName;
        this.session = session;
        this.hint = hint;
    }
}

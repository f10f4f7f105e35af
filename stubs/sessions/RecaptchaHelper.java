// Stand-in for Firebase Auth's reCAPTCHA Enterprise token client: makes a token from the tenant, the action and the site-key generation, which a forced refresh advances.
package sessions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public final class RecaptchaHelper {
    private int generation;

    public RecaptchaHelper(FirebaseApp app, FirebaseAuth auth) {
    }

    public Task fetchToken(String tenantId, Boolean forceRefresh, RecaptchaAction action) {
        if (forceRefresh) {
            generation++;
        }
        // Builds the token locally from its inputs, where reCAPTCHA Enterprise issues tokens from
        // its service.
        return Tasks.forResult(action + ":" + tenantId + ":" + generation);
    }
}

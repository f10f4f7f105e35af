// Stand-in for Firebase Auth's sign-in callback: records the signed-in user on the auth instance.
package n9;

import com.google.firebase.auth.FirebaseAuth;

public class SignInCallback {
    private final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void onSignedIn(String uid) {
        auth.currentUid = uid;
    }
}

// Stand-in for Firebase Auth's sign-in callback: records the signed-in user on the auth instance.
package n9;

import com.google.firebase.auth.FirebaseAuth;

public class i_2 {
    private final FirebaseAuth auth;

    public i_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(String uid) {
        auth.currentUid = uid;
    }
}

// Stand-in for Firebase Auth's sign-in result callback (not served), under the name the code uses: a
// signed-in user becomes the auth instance's current user.
package account;

public class AuthResultHandler {
    public final com.google.firebase.auth.FirebaseAuth auth;

    public AuthResultHandler(com.google.firebase.auth.FirebaseAuth auth) {
        this.auth = auth;
    }

    public void onSignedIn(AuthUser user) {
        auth.f = user;
    }
}

// Stand-in for Firebase Auth's FirebaseUser (not served), under the name the code uses: canReuse tells
// an anonymous user, whom a new anonymous sign-in hands back.
package account;

public abstract class AuthUser {
    public abstract String getUid();

    public abstract boolean canReuse();
}

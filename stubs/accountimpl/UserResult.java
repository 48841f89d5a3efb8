// Stand-in for Firebase Auth's AuthResult implementation (not served), under the name the code uses.
package accountimpl;

public class UserResult implements data.TaskResult {
    public final UserImpl user;

    public UserResult(UserImpl user) {
        this.user = user;
    }

    @Override
    public account.AuthUser getUser() {
        return user;
    }
}

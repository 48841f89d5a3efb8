// Stand-in for Firebase Auth's user implementation (not served), under the name the code uses.
package accountimpl;

public class UserImpl extends account.AuthUser {
    public final String uid;
    public final boolean anonymous;
    public boolean isNew;

    public UserImpl(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean canReuse() {
        return anonymous;
    }
}

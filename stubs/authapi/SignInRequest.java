// Stand-in for Firebase Auth's anonymous sign-in request (not served), under the name the code uses:
// with no auth backend, it signs in a new anonymous user on this device.
package authapi;

import java.util.UUID;

import accountimpl.UserImpl;
import accountimpl.UserResult;

public class SignInRequest extends ApiRequest {
    public SignInRequest(String tenantId) {
    }

    @Override
    protected Object perform() {
        UserImpl user = new UserImpl(UUID.randomUUID().toString(), true);
        user.isNew = true;
        if (listener != null) listener.onSignedIn(user);
        return new UserResult(user);
    }
}

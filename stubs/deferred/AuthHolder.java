// Stand-in for Firebase's deferred auth provider holder (not served), under the name the code uses.
package deferred;

import java.util.concurrent.atomic.AtomicReference;

import accountimpl.AuthComponent;

public class AuthHolder {
    public final AtomicReference<AuthComponent> reference = new AtomicReference<>();
}

// Stand-in for Firebase Auth's backend request (not served), under the name the code uses.
package authapi;

public abstract class ApiRequest {
    protected core.AppInstance app;
    protected account.AuthResultHandler listener;

    public void setApp(core.AppInstance app) {
        this.app = app;
    }

    public void setListener(account.AuthResultHandler listener) {
        this.listener = listener;
    }

    /** Runs the request here, as there is no auth backend, and returns its result. */
    protected abstract Object perform() throws Exception;
}

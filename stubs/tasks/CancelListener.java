// Stand-in for Play services' OnTokenCanceledListener (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public interface CancelListener {
    void onCancel(CancelToken token);
}

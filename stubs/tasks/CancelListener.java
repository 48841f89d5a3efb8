// Stand-in for Play services' OnTokenCanceledListener (not served), under the name the code uses.
package tasks;

public interface CancelListener {
    void onCancel(CancelToken token);
}

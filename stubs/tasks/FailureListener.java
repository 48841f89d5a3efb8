// Stand-in for Play services' task OnFailureListener (not served), under the name the code uses.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}

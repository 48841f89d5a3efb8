// Stand-in for Play services' task OnCompleteListener (not served).
package listeners;

public interface CompleteListener {
    void onComplete(tasks.Job task);
}

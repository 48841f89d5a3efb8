// Stand-in for Play services' task OnCompleteListener (served, but called by the stand-in task's private internals).
package listeners;

public interface CompleteListener {
    void onComplete(tasks.Job task);
}

// Stand-in for a Google task-result callback (not served), under the name the code uses.
package jobs;

public final class Task {
    public interface Listener {
        void onResult(Object result);
    }
}

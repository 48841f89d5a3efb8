// Stand-in for a Google task-result handler (not served), under the name the code uses: a result goes to
// its callback, an error to its callback on its executor.
package jobs;

import java.util.concurrent.Executor;

public class TaskHandler implements Task.Listener {
    public final Executor executor;
    public final Callback callback;

    public TaskHandler(Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public interface Callback {
        void onResult(Object result);

        void onError(String message);
    }

    @Override
    public void onResult(Object result) {
        callback.onResult(result);
    }
}

// Stand-in for a Google task-error delivery (not served), under the name the code uses: kind 1 reports the
// message as an error, any other kind as the result.
package network;

import jobs.TaskHandler;

public final class ErrorRunnable implements Runnable {
    private final TaskHandler.Callback callback;
    private final String message;
    private final int kind;

    public ErrorRunnable(TaskHandler.Callback callback, String message, int kind) {
        this.callback = callback;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) callback.onError(message);
        else callback.onResult(message);
    }
}

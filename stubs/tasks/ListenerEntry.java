// Stand-in for Play services' queued task listener (served, but the app reaches its private internals): runs its listener on its executor
// unless it was cancelled first (its activity stopped).
package tasks;

public abstract class ListenerEntry {
    private final JobExecutor executor;
    private volatile boolean cancelled;

    protected ListenerEntry(JobExecutor executor) {
        this.executor = executor;
    }

    public void cancel() {
        cancelled = true;
    }

    void post(Job job) {
        if (!cancelled) executor.execute(() -> {
            if (!cancelled) deliver(job);
        });
    }

    protected abstract void deliver(Job job);
}

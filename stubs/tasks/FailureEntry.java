// Stand-in for Play services' failure-listener entry (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public class FailureEntry<T> extends ListenerEntry {
    private final listeners.FailureListener listener;

    public FailureEntry(JobExecutor executor, listeners.FailureListener listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    protected void deliver(Job job) {
        if (!job.isCanceled() && job.getException() != null) listener.onFailure(job.getException());
    }
}

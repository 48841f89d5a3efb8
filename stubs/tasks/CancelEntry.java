// Stand-in for Play services' entry of a cancel listener (served, but the app reaches its private internals), under the name the code uses:
// the listener hears of a cancelled task.
package tasks;

public class CancelEntry<T> extends ListenerEntry {
    private final listeners.OnCloseListener listener;

    public CancelEntry(JobExecutor executor, listeners.OnCloseListener listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    protected void deliver(Job job) {
        if (job.isCanceled()) listener.onClose();
    }
}

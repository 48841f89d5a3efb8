// Stand-in for Play services' completion-listener entry (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public class CompletionEntry<T> extends ListenerEntry {
    private final listeners.CompleteListener listener;

    public CompletionEntry(JobExecutor executor, listeners.CompleteListener listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    protected void deliver(Job job) {
        listener.onComplete(job);
    }
}

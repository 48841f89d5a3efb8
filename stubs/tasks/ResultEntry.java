// Stand-in for Play services' success-listener entry (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public class ResultEntry<T> extends ListenerEntry {
    private final listeners.ResultListener listener;

    public ResultEntry(JobExecutor executor, listeners.ResultListener listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    protected void deliver(Job job) {
        if (job.isSuccessful()) listener.onResult(job.getResult());
    }
}

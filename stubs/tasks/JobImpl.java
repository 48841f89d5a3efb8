// Stand-in for Play services' Task implementation (served, but the app reaches its private internals), under the name the code uses: completes
// once with a result, an exception or a cancel, then hands itself to every queued listener entry.
package tasks;

public class JobImpl extends Job {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean complete, canceled;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object result) {
        if (complete) throw new IllegalStateException("Task is already complete");
        this.result = result;
        complete = true;
        flushListeners();
    }

    public synchronized void setException(Exception e) {
        if (complete) throw new IllegalStateException("Task is already complete");
        this.exception = e;
        complete = true;
        flushListeners();
    }

    public synchronized void cancel() {
        if (complete) return;
        canceled = true;
        complete = true;
        flushListeners();
    }

    /** Delivers the queued entries once the task is complete; before that it does nothing. */
    public synchronized void flushListeners() {
        if (complete) listenerQueue.deliverAll(this);
    }

    @Override public synchronized boolean isSuccessful() { return complete && !canceled && exception == null; }
    @Override public synchronized boolean isCanceled() { return canceled; }
    @Override public synchronized Exception getException() { return exception; }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized <X extends Throwable> Object getResultOrThrow(Class<X> type) throws X {
        if (exception != null && type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }
}

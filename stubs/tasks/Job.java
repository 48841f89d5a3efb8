// Stand-in for Play services' Task (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public abstract class Job {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();

    /** The result, or the task's exception when it is of the given type. */
    public abstract <X extends Throwable> Object getResultOrThrow(Class<X> type) throws X;
}

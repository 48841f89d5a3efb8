// Stand-in for Play services' Tasks helper (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public final class Jobs {
    public static Job completed(Object result) {
        JobImpl job = new JobImpl();
        job.setResult(result);
        return job;
    }
}

// Stand-in for a Play services task error callback (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public interface ErrorHandler {
    void handleError(Exception e);
}

// Stand-in for a Play services task error callback (not served), under the name the code uses.
package tasks;

public interface ErrorHandler {
    void handleError(Exception e);
}

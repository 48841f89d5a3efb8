// Stand-in for Play services' task Continuation (not served), under the name the code uses.
package tasks;

public interface TaskTransform {
    Object transform(Job task);
}

// Stand-in for Play services' task Continuation (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public interface TaskTransform {
    Object transform(Job task);
}

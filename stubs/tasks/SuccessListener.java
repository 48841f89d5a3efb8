// Stand-in for Play services' task OnSuccessListener (served, but the app reaches its private internals), under the name the code uses.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}

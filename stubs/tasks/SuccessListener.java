// Stand-in for Play services' task OnSuccessListener (not served), under the name the code uses.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}

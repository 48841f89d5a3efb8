// Stand-in for Play services' task OnSuccessListener (not served), under the name the code uses.
package listeners;

public interface ResultListener {
    void onResult(Object result);
}

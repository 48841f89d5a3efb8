// Stand-in for Play services' task OnSuccessListener (served, but called by the stand-in task's private internals), under the name the code uses.
package listeners;

public interface ResultListener {
    void onResult(Object result);
}

// Stand-in for Play services' task OnCanceledListener (not served), under the name the code uses.
package listeners;

public interface OnCloseListener {
    void onClose();
}

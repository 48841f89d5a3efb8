// Stand-in for Play services' task OnCanceledListener (served, but called by the stand-in task's private internals), under the name the code uses.
package listeners;

public interface OnCloseListener {
    void onClose();
}

package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View-binding lookup: finds a view by id among the children of a binding's root.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with this id inside one of root's children, or null when root holds none. */
    public static <T extends View> T findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}

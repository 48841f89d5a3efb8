package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookup: finds a view by id among the children of a binding's root.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with this id inside one of root's children, or null when root holds none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChild(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}

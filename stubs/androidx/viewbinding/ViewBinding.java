// Stand-in for androidx.viewbinding's ViewBinding (not served), which the colour picker library's
// generated bindings implement: a binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

/*
 * Long-click listener that ignores the press.
 */
package app.launcher.ui;

import android.view.View;

public

final class NoOpLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        // Returning false tells Android the long click was not consumed.
        return false;
    }
}

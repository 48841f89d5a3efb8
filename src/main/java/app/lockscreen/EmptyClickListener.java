/*
 * A click listener whose onClick does nothing when the view is tapped.
 */
package app.lockscreen;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}

/*
 * Implements a click listener whose onClick does nothing with the click.
 */
package app.lockscreen;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
    }

}

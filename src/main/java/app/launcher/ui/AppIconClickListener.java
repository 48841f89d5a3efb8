package app.launcher.ui;

import android.view.View;

/**
 * Sends taps on the icon to the row container, so they act like a tap on the row.
 */
public final class AppIconClickListener implements View.OnClickListener {
    public final AppListAdapter.AppViewHolder holder;

    public AppIconClickListener(AppListAdapter.AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.container.performClick();
    }
}

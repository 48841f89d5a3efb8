/*
 * Sends a long press on the icon to the holder's container, which runs the container's own
 * long-click listener, and always reports the press as consumed.
 */
package app.launcher.ui;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {
    public final AppListAdapter.AppViewHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        this.holder.container.performLongClick();
        return true;
    }

    public LongClickForwarder(AppListAdapter.AppViewHolder appViewHolder) {
        this.holder = appViewHolder;
    }
}

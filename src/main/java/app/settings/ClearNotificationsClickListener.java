/*
 * Clears every notification: cancels those this app posted through the system NotificationManager,
 * empties the two shared lists in LauncherHelper, has the host's adapter redraw, and updates the
 * visibility of the remove layout. Any exception is printed and swallowed.
 */
package app.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.utils.LauncherHelper;

import java.util.Objects;

public final class ClearNotificationsClickListener implements View.OnClickListener {
    public final NotificationFragment host;

    public ClearNotificationsClickListener(NotificationFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        Objects.requireNonNull(this.host);
        try {
            ((NotificationManager) this.host.getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            // Both lists are cleared together so the flat list and the grouped list stay
            // consistent; if either one is null, neither is touched.
            if (LauncherHelper.notifications != null && LauncherHelper.groupedNotifications != null) {
                LauncherHelper.notifications.clear();
                LauncherHelper.groupedNotifications.clear();
            }
            RecyclerView.Adapter adapter = this.host.adapter;
            if (adapter != null) {
                // Redraws the whole list; a null adapter is skipped.
                adapter.notifyDataSetChanged();
            }
            // After a successful clear the size is 0, so the layout ends up GONE.
            int listSize = LauncherHelper.groupedNotifications.size();
            // The remove layout hides once the grouped list is empty.
            int visibility = listSize == 0 ? View.GONE : View.VISIBLE;
            View removeLayout = this.host.removeLayout;
            removeLayout.setVisibility(visibility);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}

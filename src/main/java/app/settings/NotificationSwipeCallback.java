/*
 * Removes a swiped notification group from the notification screen. onSwiped finds the swiped
 * entry in LauncherHelper.groupedNotifications, deletes the first entry with the same package name
 * from LauncherHelper.notifications, removes the group entry and redraws the host's adapter.
 */
package app.settings;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import model.NotificationInfo;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SwipeBackgroundDecoration;

public final class NotificationSwipeCallback extends SwipeBackgroundDecoration {
    public final NotificationFragment host;

    public NotificationSwipeCallback(NotificationFragment host, Context context) {
        super();
        this.host = host;
    }

    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is used directly as an index into groupedNotifications, so the two
        // must be in the same order.
        int position = viewHolder.getAdapterPosition();
        NotificationInfo swiped = LauncherHelper.groupedNotifications.get(position);
        String currentAppName = swiped.getAppInfo().pName;
        // The loop stops at the first notification of the swiped package, so other entries from
        // that package remain.
        int i = 0;

        // count is read once before the loop; the break after the single removal means the list
        // never shrinks while the loop is still running.
        for (int count = LauncherHelper.notifications.size(); i < count; ++i) {
            NotificationInfo candidate = LauncherHelper.notifications.get(i);
            String packageName = candidate.getAppInfo().pName;
            if (packageName.equals(currentAppName)) {
                String message = "ON_NOTY_LOOP >>> PACK >>> " + LauncherHelper.groupedNotifications.get(position).getAppInfo().pName + " MAIN_PACK >>> " + LauncherHelper.notifications.get(position).getAppInfo().pName;
                Log.e("NotificationFragment", message);
                LauncherHelper.notifications.remove(i);
                break;
            }
        }

        // The group entry is removed only after the scan, so position still pointed at it during
        // the lookup above. Example: swiping position 2, whose package is p, removes the first p
        // entry in notifications and then groupedNotifications[2].
        LauncherHelper.groupedNotifications.remove(position);
        RecyclerView.Adapter adapter = this.host.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}

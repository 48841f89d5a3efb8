/*
 * Removes a swiped lock-screen notification from both shared lists in LauncherHelper and redraws
 * the owner's adapter.
 */
package app.lockscreen;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.utils.SwipeBackgroundDecoration;
import app.launcher.utils.LauncherHelper;

public final class NotificationDismissCallback extends SwipeBackgroundDecoration {

    public final LockScreenView owner;

    public NotificationDismissCallback(LockScreenView owner, Context context) {
        this.owner = owner;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        final int pos = viewHolder.getAdapterPosition();

        // The package is read while pos still names the swiped entry; after the removal below, pos
        // names the next one.
        String packageName = LauncherHelper.groupedNotifications.get(pos).getAppInfo().pName;

        // Only the first raw notification of that package is removed, so an app with three in
        // notifications keeps two.
        for (int x = 0; x < LauncherHelper.notifications.size(); x++) {
            if (LauncherHelper.notifications.get(x).getAppInfo().pName.equals(packageName)) {
                Log.e("str2", "ON_NOTY_LOOP >>> PACK >>> " + LauncherHelper.groupedNotifications.get(pos).getAppInfo().pName + " MAIN_PACK >>> " + LauncherHelper.notifications.get(x).getAppInfo().pName);
                LauncherHelper.notifications.remove(x);
                break;
            }
        }
        LauncherHelper.groupedNotifications.remove(pos);

        RecyclerView.Adapter adapter = owner.notificationAdapter;
        if (adapter != null) {
            // The whole list is rebound, not only the removed row.
            adapter.notifyDataSetChanged();
        }
    }
}

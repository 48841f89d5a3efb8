/*
 * Handles a tap on a whole island row. It sends the notification's content PendingIntent and calls
 * the callback's onReset, removes a clearable notification from the list shared with the adapter
 * and refreshes the adapter, then calls collapseNotifications. Any exception is logged, and the
 * arrow and action container are reset afterwards either way.
 */
package app.launcher.ui;

import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.AccessibilityServiceExt;
import model.NotificationInfo2;

import java.util.ArrayList;

public final class IslandNotificationClickListener implements View.OnClickListener {
  public final IslandNotificationAdapter.NotificationViewHolder holder;
  /**
   * The same list object the adapter binds from.
   */
  public final ArrayList list;

  public IslandNotificationClickListener(IslandNotificationAdapter.NotificationViewHolder notificationViewHolder, ArrayList list) {
    this.holder = notificationViewHolder;
    this.list = list;
  }


  @Override
  public final void onClick(View view) {

    try {
      // Each lookup reads the holder's current position; a holder no longer in the adapter gives
      // -1, so get throws and control jumps to the catch.
      if (((NotificationInfo2) list.get(holder.self.getAdapterPosition())).pendingIntent != null) {
        ((NotificationInfo2) list.get(holder.self.getAdapterPosition())).pendingIntent.send();
        holder.adapter.callback.onReset();
      }
      if (((NotificationInfo2) list.get(holder.self.getAdapterPosition())).isClearable) {
        // Removes from the same list the adapter reads, so it must happen before
        // notifyDataSetChanged() is called.
        list.remove(holder.self.getAdapterPosition());
        holder.adapter.notifyDataSetChanged();
      }
      ((AccessibilityServiceExt) holder.adapter.context).collapseNotifications();
    } catch (Exception sendEx) {
      sendEx.printStackTrace();
    }
    holder.self.arrowIcon.setImageResource(R.drawable.arrow_down);
    holder.self.actionContainer.setVisibility(View.GONE);
  }

}

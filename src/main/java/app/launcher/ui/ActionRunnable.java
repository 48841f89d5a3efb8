/*
 * Runs the tap on one notification action button, posted from
 * IslandNotificationAdapter.addActionButtons. An action that carries remote inputs reveals the
 * row's reply box and wires its send icon and editor to ReplyClickListener and
 * ReplyEditorListener. Any other action fires its PendingIntent and, outside MediaStyle, folds the
 * action row back up. In that second case, call-category notifications also call
 * collapseNotifications on the service that the adapter's context is cast to.
 */
package app.launcher.ui;

import android.app.Notification;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.AccessibilityServiceExt;

import model.NotificationAction;
import model.NotificationInfo2;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
  public final IslandNotificationAdapter adapter;
  public final NotificationInfo2 notification;
  /**
   * Position of the tapped action in notification.actions.
   */
  public final int index;
  public final LinearLayout layout;

  public ActionRunnable(IslandNotificationAdapter adapter, NotificationInfo2 notification, int j, LinearLayout container) {
    this.adapter = adapter;
    this.notification = notification;
    this.index = j;
    this.layout = container;
  }

  @Override
  public final void run() {
    if (notification.actions.get(index).remoteInputs != null) {

      ArrayList<NotificationAction> actions = notification.actions;
      // Takes the first child of the action row's parent as the reply box; if there is no such
      // child, nothing is shown.
      LinearLayout container = (LinearLayout) layout.getParent();
      View replyContainer = container.getChildAt(0);
      if (replyContainer != null) {
        replyContainer.setVisibility(View.VISIBLE);
        replyContainer.findViewById(R.id.iv_send_reply).setVisibility(View.VISIBLE);
        replyContainer.findViewById(R.id.iv_send_reply).setOnClickListener(
                new ReplyClickListener(adapter, actions, index, replyContainer));
        ((EditText) replyContainer.findViewById(R.id.ed_reply)).setOnEditorActionListener(
                new ReplyEditorListener(adapter, actions, index, replyContainer, layout));
      }
    } else {

      try {
        if (notification.actions.get(index).pendingIntent != null) {
          notification.actions.get(index).pendingIntent.send();
        }
        // MediaStyle rows keep their action buttons visible after a tap; other rows hide them and
        // reset the arrow.
        if (!notification.template.equals("MediaStyle")) {
          // The row is the action row's grandparent; its arrow goes back to arrow_down to match
          // the hidden actions.
          final RelativeLayout row = (RelativeLayout) layout.getParent().getParent();
          ((ImageView) row.findViewById(R.id.arrow_iv)).setImageResource(R.drawable.arrow_down);
          layout.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        // A failed send or a bad view cast is only logged, so the call-category check below still
        // runs.
        e.printStackTrace();
      }

      // The comparison against Notification.CATEGORY_CALL ignores case.
      if (notification.category.equalsIgnoreCase(Notification.CATEGORY_CALL)) {
        ((AccessibilityServiceExt) adapter.context).collapseNotifications();
      }
    }

  }
}

/*
 * Reacts when an item in the notification list is acted on: it stores the item on the shared
 * accessibility service and switches that service's overlay into an expanded single-item view. It
 * writes straight into the service's public fields (currentInfo, expanded, windowParams,
 * notificationList, selectedIndex), so the service and its other tasks see the new state at once.
 * The expanded flag limits the resize and list swap to the first action until something else
 * clears it. Later actions only update currentInfo, active, visible and selectedIndex.
 */
package app.assist.ui;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.recycler.ItemEventListener;
import model.NotificationInfo2;
import com.abc.launcherapp.service.AccessibilityServiceExt;

public final class ActionStateListener
  implements ItemEventListener
{
  public final AccessibilityServiceExt service;
  
  public ActionStateListener(AccessibilityServiceExt service)
  {
    this.service = service;
  }
  
  @Override
  public final void onItemAction(NotificationInfo2 info, int index)
  {
    this.service.currentInfo = info;
    // template must not be null, since equals is called on it. A MediaStyle item schedules the
    // service's hide runnable 1000 ms later; other templates leave it unscheduled.
    if (info.template.equals("MediaStyle")) {
      this.service.handler.postDelayed(this.service.hideRunnable, 1000L);
    }
    this.service.setActive(true);
    this.service.setVisible(true);
    if (!this.service.expanded)
    {
      this.service.expanded = true;
      // GONE, so the header also stops taking space.
      this.service.headerView.setVisibility(View.GONE);
      WindowManager.LayoutParams windowParams = this.service.windowParams;
      // The width is 350 scaled by scaledDensity, for example 700 px at 2.0.
      windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
      windowParams.width = ((int)(350.0F * this.service.getResources().getDisplayMetrics().scaledDensity));
      this.service.windowManager.updateViewLayout(this.service.notificationView, this.service.windowParams);
      LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)this.service.contentLayout.getLayoutParams();
      contentParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
      // taller content area when the notification carries actions
      if ((info.actions != null) && (info.actions.size() > 0)) {
        contentParams.height = ((int)(170.0F * this.service.getResources().getDisplayMetrics().scaledDensity));
      } else {
        contentParams.height = ((int)(110.0F * this.service.getResources().getDisplayMetrics().scaledDensity));
      }
      this.service.contentLayout.setLayoutParams(contentParams);
      this.service.actionsView.setVisibility(View.VISIBLE);
      // Clearing and refreshing before the add leaves the adapter showing exactly this one entry.
      this.service.notificationList.clear();
      this.service.adapter.refresh(0);
      this.service.notificationList.add(info);
      this.service.adapter.refresh(0);
    }
    // Stored on every call, including when the view was already expanded.
    this.service.selectedIndex = index;
  }
  
  @Override
  public final void onReset() {}
}

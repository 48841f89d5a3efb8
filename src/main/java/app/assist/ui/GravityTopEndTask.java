package app.assist.ui;

import android.view.Gravity;
import android.view.WindowManager;

import com.abc.launcherapp.service.AccessibilityServiceExt;

/**
 * Re-anchors the notification overlay to the top end corner; runs as a posted Runnable.
 */
public final class GravityTopEndTask
  implements Runnable
{
  public final AccessibilityServiceExt service;
  
  public GravityTopEndTask(AccessibilityServiceExt paramAccessibilityServiceExt)
  {
    this.service = paramAccessibilityServiceExt;
  }
  
  @Override
  public final void run()
  {
    try
    {
      WindowManager.LayoutParams localLayoutParams = this.service.windowParams;
      // END rather than RIGHT, so the corner follows layout direction.
      localLayoutParams.gravity = Gravity.TOP | Gravity.END;
      this.service.windowManager.updateViewLayout(this.service.notificationView, localLayoutParams);
      return;
    }
    catch (Exception localException)
    {
      // updateViewLayout throws when the view is not attached; that failure is only logged.
      localException.printStackTrace();
    }
  }
}

/*
 * Runnable that moves the notification overlay to the top end corner by setting gravity on the
 * service's shared windowParams and reapplying them. Exceptions from updateViewLayout are printed
 * and swallowed.
 */
package app.assist.ui;

import android.view.Gravity;
import android.view.WindowManager;

import com.abc.launcherapp.service.AccessibilityServiceExt;

public final class GravityTopEndTask
  implements Runnable
{
  public final AccessibilityServiceExt service;
  
  public GravityTopEndTask(AccessibilityServiceExt service)
  {
    this.service = service;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The object is shared, so the new gravity also stays in effect for later updates that reuse
      // it.
      WindowManager.LayoutParams windowParams = this.service.windowParams;
      // END rather than RIGHT, so the corner follows layout direction.
      windowParams.gravity = Gravity.TOP | Gravity.END;
      this.service.windowManager.updateViewLayout(this.service.notificationView, windowParams);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

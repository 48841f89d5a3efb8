/*
 * Runnable that moves the notification overlay to the top start corner by setting gravity on the
 * service's shared windowParams and reapplying them. Exceptions from updateViewLayout are printed
 * and swallowed.
 */
package app.assist.ui;

import android.view.Gravity;
import android.view.WindowManager;

import com.abc.launcherapp.service.AccessibilityServiceExt;

public final class GravityTopStartTask
  implements Runnable
{
  public final AccessibilityServiceExt service;
  
  public GravityTopStartTask(AccessibilityServiceExt service)
  {
    this.service = service;
  }
  
  @Override
  public final void run()
  {
    try
    {
      WindowManager.LayoutParams windowParams = this.service.windowParams;
      windowParams.gravity = Gravity.TOP | Gravity.START;
      this.service.windowManager.updateViewLayout(this.service.notificationView, windowParams);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

package app.assist.ui;

import android.view.Gravity;
import android.view.WindowManager;

import com.abc.launcherapp.service.AccessibilityServiceExt;

public final class GravityTopCenterTask
  implements Runnable
{
  public final AccessibilityServiceExt service;
  
  public GravityTopCenterTask(AccessibilityServiceExt paramAccessibilityServiceExt)
  {
    this.service = paramAccessibilityServiceExt;
  }
  
  @Override
  public final void run()
  {
    try
    {
      WindowManager.LayoutParams localLayoutParams = this.service.windowParams;
      localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      this.service.windowManager.updateViewLayout(this.service.notificationView, localLayoutParams);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

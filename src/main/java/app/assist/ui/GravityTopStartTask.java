package app.assist.ui;

import android.view.Gravity;
import android.view.WindowManager;

import com.abc.launcherapp.service.AccessibilityServiceExt;

public final class GravityTopStartTask
  implements Runnable
{
  public final AccessibilityServiceExt service;
  
  public GravityTopStartTask(AccessibilityServiceExt paramAccessibilityServiceExt)
  {
    this.service = paramAccessibilityServiceExt;
  }
  
  @Override
  public final void run()
  {
    try
    {
      WindowManager.LayoutParams localLayoutParams = this.service.windowParams;
      localLayoutParams.gravity = Gravity.TOP | Gravity.START;
      this.service.windowManager.updateViewLayout(this.service.notificationView, localLayoutParams);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

package app.assist.ui;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.util.DisplayMetrics;

import com.abc.launcherapp.service.AccessibilityServiceExt;

/**
 * Dispatches a single-stroke swipe through the accessibility service.
 */
public final class SwipeGestureTask
  implements Runnable
{
  public final AccessibilityServiceExt service;
  
  public SwipeGestureTask(AccessibilityServiceExt paramAccessibilityServiceExt)
  {
    this.service = paramAccessibilityServiceExt;
  }
  
  @Override
  public final void run()
  {
    DisplayMetrics localDisplayMetrics = this.service.getResources().getDisplayMetrics();
    GestureDescription.Builder localBuilder = new GestureDescription.Builder();
    Path localPath = new Path();
    int i = localDisplayMetrics.heightPixels;
    int j = localDisplayMetrics.widthPixels;
    // k is half and m a quarter of the width, so x sits at three quarters. On a 1080 x 2400
    // screen, x = 810 and the stroke runs from y 120 to y 24.
    int k = j / 2;
    int m = j / 4;
    // short upward swipe at the very top of the screen, three quarters across
    localPath.moveTo((float)(m + k), (float)(i * 0.05D));
    localPath.lineTo((float)(m + k), (float)(i * 0.01D));
    // The stroke starts 100 ms after dispatch and lasts 50 ms.
    localBuilder.addStroke(new GestureDescription.StrokeDescription(localPath, 100L, 50L));
    this.service.dispatchGesture(localBuilder.build(), new SwipeGestureCallback(), null);
  }
}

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
    int height = localDisplayMetrics.heightPixels;
    int width = localDisplayMetrics.widthPixels;
    // Half plus a quarter of the width puts x at three quarters. On a 1080 x 2400
    // screen, x = 810 and the stroke runs from y 120 to y 24.
    int half = width / 2;
    int quarter = width / 4;
    // short upward swipe at the very top of the screen, three quarters across
    localPath.moveTo((float)(quarter + half), (float)(height * 0.05D));
    localPath.lineTo((float)(quarter + half), (float)(height * 0.01D));
    // The stroke starts 100 ms after dispatch and lasts 50 ms.
    localBuilder.addStroke(new GestureDescription.StrokeDescription(localPath, 100L, 50L));
    this.service.dispatchGesture(localBuilder.build(), new SwipeGestureCallback(), null);
  }
}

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
  
  public SwipeGestureTask(AccessibilityServiceExt service)
  {
    this.service = service;
  }
  
  @Override
  public final void run()
  {
    DisplayMetrics metrics = this.service.getResources().getDisplayMetrics();
    GestureDescription.Builder builder = new GestureDescription.Builder();
    Path path = new Path();
    int height = metrics.heightPixels;
    int width = metrics.widthPixels;
    // Half plus a quarter of the width puts x at three quarters. On a 1080 x 2400
    // screen, x = 810 and the stroke runs from y 120 to y 24.
    int half = width / 2;
    int quarter = width / 4;
    // short upward swipe at the very top of the screen, three quarters across
    path.moveTo((float)(quarter + half), (float)(height * 0.05D));
    path.lineTo((float)(quarter + half), (float)(height * 0.01D));
    // The stroke starts 100 ms after dispatch and lasts 50 ms.
    builder.addStroke(new GestureDescription.StrokeDescription(path, 100L, 50L));
    this.service.dispatchGesture(builder.build(), new SwipeGestureCallback(), null);
  }
}

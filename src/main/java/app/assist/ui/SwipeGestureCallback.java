/*
 * Completion callback for dispatched gestures. It only defers to the base class, so a finished
 * gesture triggers nothing further.
 */
package app.assist.ui;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

public final class SwipeGestureCallback
  extends AccessibilityService.GestureResultCallback
{
  @Override
  public final void onCompleted(GestureDescription gestureDescription)
  {
    super.onCompleted(gestureDescription);
  }
}

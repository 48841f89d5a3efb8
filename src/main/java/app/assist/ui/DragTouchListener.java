/*
 * Lets the floating button be dragged around the screen and snaps it to the closest edge on
 * release. Each event first records the raw touch point on the service. MOVE centers the button
 * under the finger. UP measures from the button's center to each edge and animates the window from
 * the old position to the snapped one through the service's createMoveAnimator.
 */
package app.assist.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.abc.launcherapp.service.AssistiveTouchService;

public final class DragTouchListener implements View.OnTouchListener{

    public final AssistiveTouchService service;
    /**
     * Raw screen point of the last ACTION_DOWN, compared with the release point to tell a tap from
     * a drag.
     */
    private final PointF down = new PointF();
    public DragTouchListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        service.touchX = motionEvent.getRawX();
        service.touchY = motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down.set(service.touchX, service.touchY);
                break;
            case MotionEvent.ACTION_UP:
                int floatingButtonWidth = service.floatingButton.getMeasuredWidth();
                int floatingButtonHeight = service.floatingButton.getMeasuredHeight();

                // snap the button to the nearest screen edge
                int disToTop = service.windowParams.y + floatingButtonHeight / 2;
                int disToLeft = service.windowParams.x + floatingButtonWidth / 2;
                int disToRight = service.screenWidth - service.windowParams.x - floatingButtonWidth / 2;
                int disToBottom = service.screenHeight - service.windowParams.y - floatingButtonHeight / 2;

                // Example: screen 1080 wide, button 100 wide at x 900 gives left 950 and right
                // 130, so unless top or bottom is smaller, x becomes 980. On a tie several
                // branches run; if left and right tie, the right branch runs last and wins.
                int min = Math.min(Math.min(disToLeft, disToRight), Math.min(disToTop, disToBottom));
                // initialX receives the pre-snap x and initialY the pre-snap y. createMoveAnimator
                // gets them as start values in that order.
                service.initialX = service.windowParams.x;
                service.initialY = service.windowParams.y;
                if (min == disToTop) {
                    service.windowParams.y = 0;
                }
                if (min == disToLeft) {
                    service.windowParams.x = 0;
                }
                if (min == disToRight) {
                    service.windowParams.x = service.screenWidth - floatingButtonWidth;
                }
                if (min == disToBottom) {
                    service.windowParams.y = service.screenHeight - floatingButtonHeight;
                }
                ValueAnimator valueAnimator = service.createMoveAnimator(service.initialX, service.windowParams.x, service.initialY, service.windowParams.y,
                        false);
                valueAnimator.start();
                // A release after a drag reaches the view as a cancel, so it opens no menu.
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(service.touchX - down.x) > slop
                        || Math.abs(service.touchY - down.y) > slop) {
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // x = rawX - width/2 and y = rawY - height/2 - statusBarHeight. For example, rawX
                // 500 with a 100 px button gives x 450.
                service.windowParams.x = ((int) (service.touchX - service.floatingButton.getMeasuredWidth() / 2));
                service.windowParams.y = ((int) (service.touchY - service.floatingButton.getMeasuredHeight() / 2 - service.statusBarHeight));
                service.windowManager.updateViewLayout(service.floatingButton, service.windowParams);
                break;
            default:
                break;
        }
        // Asks the parents not to intercept, so the rest of the gesture stays with the button.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        service.floatingButton.invalidate();
        // false passes the event on to the view's default handling, which includes its click
        // listener.
        return false;
    }

}

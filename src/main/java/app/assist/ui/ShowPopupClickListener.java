/*
 * Opens the floating menu as a popup. It hides the button, animates its window from the current
 * spot to the screen center, and shows service.menuView centered in an overlay popup. The position
 * before the move is kept in initialX and initialY. The dismiss listener animates back to it and
 * restores the alpha, so changing those two fields while the popup is open changes where the
 * button returns.
 */
package app.assist.ui;

import android.animation.ValueAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.abc.launcherapp.service.AssistiveTouchService;

public final class ShowPopupClickListener implements View.OnClickListener {

    public final AssistiveTouchService service;
    public ShowPopupClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        service.floatingButton.setAlpha(0.0f);
        service.initialX = service.windowParams.x;
        service.initialY = service.windowParams.y;
        // Centering target: on a 1080 x 2400 screen with a 100 px button, the window ends at (490,
        // 1150).
        ValueAnimator valueAnimator = service.createMoveAnimator(
                service.initialX,
                service.screenWidth / 2 - service.floatingButton.getMeasuredWidth() / 2,
                service.windowParams.y,
                service.screenHeight / 2 - service
                        . floatingButton.getMeasuredHeight() / 2,
                false);
        valueAnimator.start();
        // Square popup sized by width on both sides, 60% of screen width, e.g. 648 x 648 on a 1080
        // wide screen.
        service.popupWindow = new PopupWindow(service.menuView,
                (int)(service.screenWidth * 0.6),
                (int)(service.screenWidth * 0.6));
        // The overlay window type lets a popup shown from a service appear over other apps.
        service.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        service.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Moves from wherever the window is now back to the saved position, then makes the
                // button visible again.
                ValueAnimator valueAnimator = service.createMoveAnimator(
                        service.windowParams.x,
                        service.initialX,
                        service.windowParams.y,
                        service.initialY,
                        true);
                valueAnimator.start();
                service.floatingButton.setAlpha(1.0f);
            }
        });
        service.popupWindow.setFocusable(true);
        service.popupWindow.setTouchable(true);
        service.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        service. popupWindow.showAtLocation(
                service. floatingButton,
                Gravity.CENTER,
                0, 0);
    }

}

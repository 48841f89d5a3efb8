/*
 * Grows the owner's camera button to 1.5 times its size on press and shrinks it back on release,
 * with no other action.
 */
package app.lockscreen;

import android.view.MotionEvent;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class ScaleTouchListener implements View.OnTouchListener {

    public final LockHomePage owner;

    public ScaleTouchListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.animateScale(owner.cameraButton, 1.0f, 1.5f, 1.0f, 1.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.animateScale(owner.cameraButton, 1.5f, 1.0f, 1.5f, 1.0f);
        }
        // Returning true consumes every event, so the release after a press reaches this listener.
        return true;
    }
}

/*
 * Calls the passcode screen's resetEntry 50 ms after the animation it listens to ends.
 */
package app.lockscreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import com.abc.launcherapp.LockScreen.theme.PassCodeScreen;

public final class DelayedRefreshAnimatorListener extends AnimatorListenerAdapter {

    public final PassCodeScreen owner;

    public DelayedRefreshAnimatorListener(PassCodeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android follows a cancel with onAnimationEnd, so a cancelled animation still leads to
        // the reset.
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The Handler uses the current thread's Looper, so resetEntry runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                owner.resetEntry();
            }
        }, 50);
        super.onAnimationEnd(animation);
    }


}

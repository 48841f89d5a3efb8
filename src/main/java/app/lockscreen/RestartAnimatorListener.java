/*
 * Shows the owner's home hint while the animation runs and, if it ends without a cancel, starts
 * hintFadeAnimator one second later. A cancel hides the hint at once and restores its alpha.
 */
package app.lockscreen;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class RestartAnimatorListener implements Animator.AnimatorListener {
    public final LockHomePage owner;
    /** Android reports the end after a cancel too; this keeps that end from going on. */
    private boolean cancelled;

    public RestartAnimatorListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Cleared on each start so that a cancel in an earlier run does not block this run's end.
        cancelled = false;
        owner.homeHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) return;
        // The delayed start is not withdrawn if the animator is cancelled during the 1000 ms wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                owner.hintFadeAnimator.start();
            }
        }, 1000);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        owner.homeHint.setVisibility(View.GONE);
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * Starts the owner's logoFadeAnimator when the watched animation ends normally; a cancel instead
 * hides the home hint and restores its alpha.
 */
package app.lockscreen;

import android.animation.Animator;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class StartNextAnimatorListener implements Animator.AnimatorListener {

    public final LockHomePage owner;
    /** Android reports the end after a cancel too; this keeps that end from going on. */
    private boolean cancelled;

    public StartNextAnimatorListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Reset on each start so that only a cancel during this run can suppress the end.
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) owner.logoFadeAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        owner.homeHint.setVisibility(View.GONE);
        // Alpha 1 means the hint is fully opaque when it is next made visible.
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}

package app.lockscreen;

import android.animation.Animator;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

/**
 * A normal end starts logoFadeAnimator. A cancel stops the chain, hides the hint and restores
 * alpha to 1.
 */
public final class StartNextAnimatorListener implements Animator.AnimatorListener {

    public final LockHomePage owner;

    public StartNextAnimatorListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.logoFadeAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.homeHint.setVisibility(View.GONE);
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}

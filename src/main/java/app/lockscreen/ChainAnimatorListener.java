/*
 * Chains the owner's animatorSet after the animation it listens to, and hides the home hint if
 * that animation is cancelled.
 */
package app.lockscreen;

import android.animation.Animator;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class ChainAnimatorListener implements Animator.AnimatorListener {

    public final LockHomePage owner;

    public ChainAnimatorListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animatorSet.start();
    }

    /**
     * Alpha returns to 1 so the hint starts fully opaque when it is next made visible.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        owner.homeHint.setVisibility(View.GONE);
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}

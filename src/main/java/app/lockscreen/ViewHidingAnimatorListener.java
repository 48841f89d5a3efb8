/*
 * Hides the owner's home hint and restores its alpha whenever the watched animation ends or is
 * cancelled.
 */
package app.lockscreen;

import android.animation.Animator;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class ViewHidingAnimatorListener implements Animator.AnimatorListener {
    public final LockHomePage owner;

    public ViewHidingAnimatorListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.homeHint.setVisibility(View.GONE);
        // Alpha 1 keeps the hint opaque for its next showing.
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel is followed by an end, so both steps then run twice, and repeating them changes
        // nothing.
        owner.homeHint.setVisibility(View.GONE);
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

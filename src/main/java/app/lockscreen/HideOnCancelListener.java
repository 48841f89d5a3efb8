/*
 * Listens to an animation only for its cancel, which hides the owner's home hint; start, end and
 * repeat do nothing.
 */
package app.lockscreen;

import android.animation.Animator;
import android.view.View;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;

public final class HideOnCancelListener implements Animator.AnimatorListener {

    public final LockHomePage owner;

    public HideOnCancelListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.homeHint.setVisibility(View.GONE);
        // Alpha is put back to 1 so the hint is fully opaque when it is next made visible.
        owner.homeHint.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}

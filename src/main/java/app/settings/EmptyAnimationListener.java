/*
 * Animation listener whose three callbacks do nothing, for places that need a listener object but
 * no reaction.
 */
package app.settings;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }
}

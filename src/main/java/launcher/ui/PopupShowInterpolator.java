package launcher.ui;

import android.view.animation.Interpolator;

/**
 * The same overshooting curve as PopupHideInterpolator, peaking at 1.2 near n ≈ 0.71 and ending
 * near 0.9975.
 */
public final class PopupShowInterpolator implements Interpolator {

    @Override
    public final float getInterpolation(float n) {
        float n2 = n * 1.55f - 1.1f;
        return 1.2f - n2 * n2;
    }
}

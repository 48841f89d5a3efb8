/*
 * Overshooting curve 1.2 − (1.55n − 1.1)²: about −0.01 at 0, peaking at 1.2 near 0.71, about
 * 0.9975 at 1.
 */
package launcher.ui;

import android.view.animation.Interpolator;

public final class PopupHideInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float n) {
        float n2 = n * 1.55f - 1.1f;
        return 1.2f - n2 * n2;
    }
}

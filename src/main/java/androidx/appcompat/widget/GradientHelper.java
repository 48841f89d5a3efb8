package androidx.appcompat.widget;

import app.launcher.utils.GradientProvider;
import util.EnumCodes;

/**
 * Shared gradient helpers of the squircle views (the app's own class, not part of AppCompat).
 */
public final class GradientHelper {
    public static final GradientProvider gradientProvider = new GradientProvider();

    /**
     * Orientation number (see GradientProvider) for each value of the squircle_gradient_direction
     * attribute: top_bottom, tr_bl, right_left, br_tl, bottom_top, bl_tr, left_right, tl_br,
     * drawable.
     */
    public static int[] orientationIndexes() {
        return EnumCodes.ordinals(9);
    }
}

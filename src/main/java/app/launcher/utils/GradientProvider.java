package app.launcher.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import util.EnumCodes;

/**
 * Gradient end points for the squircle views. Orientations 1 to 8 follow GradientDrawable's:
 * 1 top-bottom, 2 top right-bottom left, 3 right-left, 4 bottom right-top left, 5 bottom-top,
 * 6 bottom left-top right, 7 left-right, 8 top left-bottom right. 9 means "as the gradient
 * drawable says" and runs top to bottom when there is none.
 */
public final class GradientProvider {

    /**
     * indexes[o.ordinal()] is the orientation number of GradientDrawable.Orientation o.
     */
    public static final class OrientationMap {
        public static final int[] indexes = EnumCodes.ordinals(GradientDrawable.Orientation.values().length);
    }

    public final GradientPoints getPoints(View view, int orientation) {
        float w = view.getWidth();
        float h = view.getHeight();
        switch (orientation) {
            case 2:
                return new GradientPoints(w, 0f, 0f, h);
            case 3:
                return new GradientPoints(w, 0f, 0f, 0f);
            case 4:
                return new GradientPoints(w, h, 0f, 0f);
            case 5:
                return new GradientPoints(0f, h, 0f, 0f);
            case 6:
                return new GradientPoints(0f, h, w, 0f);
            case 7:
                return new GradientPoints(0f, 0f, w, 0f);
            case 8:
                return new GradientPoints(0f, 0f, w, h);
            default:
                return new GradientPoints(0f, 0f, 0f, h);
        }
    }
}

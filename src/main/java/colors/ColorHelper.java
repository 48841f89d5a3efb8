package colors;

import android.graphics.Color;

/**
 * Tells light colours from dark ones, so a screen can pick dark or light system-bar icons.
 */
public final class ColorHelper {
    /**
     * A colour is light when its perceived brightness (ITU-R BT.601 weights) is above half.
     */
    public static boolean isLightColor(int color) {
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness > 0.5;
    }
}

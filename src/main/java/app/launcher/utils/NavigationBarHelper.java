/*
 * Gives a full-size RelativeLayout margins so its content clears the system navigation bar. From
 * API 30, the bottom inset comes from the current window metrics. Before that, the margin is the
 * gap between the display's usable size and its real size, taken from the width when it is
 * narrower and from the height otherwise. Failures reset the bottom margin to zero, and the result
 * is logged either way.
 */
package app.launcher.utils;

import android.content.Context;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public final class NavigationBarHelper {
    /**
     * Sets a bottom margin equal to the navigation bar size (a right margin for a bar at the side),
     * but only when the framework config reports a bar. Otherwise the layout params are left untouched.
     */
    public final void applyNavigationBarMargin(Activity activity, RelativeLayout view) {
        Resources res = activity.getResources();
        // A missing config resource returns id 0, which counts as having no bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavBar = id > 0 ? res.getBoolean(id) : false;
        int bottomMargin = 0;
        int sideMargin = 0;
        if (hasNavBar) {
            try {
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Only the bottom inset is read on API 30+, so a bar at the side gives no
                    // margin on this path.
                    bottomMargin = wm.getCurrentWindowMetrics().getWindowInsets().getInsets(WindowInsets.Type.navigationBars()).bottom;
                } else {
                    Display realDisplay = null;
                    try {
                        // If getDisplay throws an exception, the window manager's default display
                        // is used instead.
                        realDisplay = activity.getDisplay();
                    } catch (Exception error) {
                        realDisplay = wm.getDefaultDisplay();
                        error.printStackTrace();
                    }
                    Point screenResolution = new Point();
                    Point screenRealResolution = new Point();
                    // getSize reports the area left after system decorations such as the
                    // navigation bar, while getRealSize covers the whole panel.
                    realDisplay.getSize(screenResolution);
                    realDisplay.getRealSize(screenRealResolution);
                    Resources resources = activity.getResources();
                    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    int statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                    // A narrower usable width means the bar sits at the side. For example, 2340
                    // real minus 2214 usable gives a 126 px right margin.
                    if (screenResolution.x < screenRealResolution.x) {
                        sideMargin = screenRealResolution.x - screenResolution.x;
                    } else {
                        if (screenResolution.y < screenRealResolution.y) {
                            // Example: real height 2340 and usable height 2214 give 126. At 440
                            // dpi the threshold is round(2.75 * 25) = 69 px, so a 72 px status bar
                            // is subtracted, leaving a 54 px bottom margin.
                            int resolutionDiff = screenRealResolution.y - screenResolution.y;
                            // A status bar taller than 25dp is counted in the height difference
                            if (statusBarHeight > Math.round(Resources.getSystem().getDisplayMetrics().densityDpi / 160.0f * 25.0f)) {
                                resolutionDiff -= statusBarHeight;
                            }
                            bottomMargin = resolutionDiff;
                        } else {
                            bottomMargin = 0;
                        }
                    }
                }
            } catch (Exception error2) {
                // Any failure while measuring resets only the bottom margin, and a side margin
                // already computed is kept.
                error2.printStackTrace();
                bottomMargin = 0;
            }
            // New MATCH_PARENT params replace the view's existing ones, dropping any rules or
            // margins those held.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, sideMargin, bottomMargin);
            view.setLayoutParams(layoutParams);
        }
        // Logged even when no bar is reported, in which case it shows 0.
        Log.e("DeviceSpec", "NAV_BOTTOM_MARGIN >>> " + bottomMargin);
    }
}

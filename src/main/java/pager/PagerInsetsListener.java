/*
 * Window-insets listener for a ViewPager that hands every child page the full insets and reports
 * back, for each side, the smallest inset any child left. The pager's own default handling runs
 * first, and if that consumes the insets they are returned unchanged. Otherwise the reused rect
 * starts at the pager's system window insets and is lowered by each child's result. The returned
 * insets carry those minimums.
 */
package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect insets;

    public PagerInsetsListener(ViewPager viewPager) {
        this.pager = viewPager;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Runs the view's default inset handling before the children are asked.
        WindowInsetsCompat windowInsets = ViewCompat.onApplyWindowInsets(v, insets);
        if (windowInsets.isConsumed()) {
            return windowInsets;
        }
        Rect rect = this.insets;
        rect.left = windowInsets.getSystemWindowInsetLeft();
        rect.top = windowInsets.getSystemWindowInsetTop();
        rect.right = windowInsets.getSystemWindowInsetRight();
        rect.bottom = windowInsets.getSystemWindowInsetBottom();
        int n = pager.getChildCount();
        for (int i = 0; i < n; ++i) {
            // Every child receives the same full insets, not the values already lowered by earlier
            // children.
            WindowInsetsCompat childAt = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), windowInsets);
            // E.g. a top inset of 48 with one child returning 0 and another returning 48 gives a
            // top of 0.
            rect.left = Math.min(childAt.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childAt.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childAt.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childAt.getSystemWindowInsetBottom(), rect.bottom);
        }
        // replaceSystemWindowInsets returns new insets, leaving windowInsets unchanged; the rect
        // is a field, so its values persist until the next call overwrites them.
        return windowInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}

/*
 * Keeps a row of page-indicator dots in step with the ViewPager2 slider in WallpaperFragment. When
 * a page is selected, the dot at that index gets the active drawable and every other dot gets the
 * inactive one. The scroll-state and scroll-offset callbacks do nothing.
 */
package app.settings;

import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import androidx.core.content.res.ResourcesCompat;

public final class DotPageChangeListener extends ViewPager2.OnPageChangeCallback
{
    public final WallpaperFragment fragment;

    public DotPageChangeListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Past the last real page the slider wraps back to the first one
        if (position == fragment.sliderCount) {
            // Position sliderCount is one past the last dot index. Here only dot 0 is set active;
            // the other dots keep whatever drawable they already had.
            fragment.imageSlider.setCurrentItem(0);
            Drawable initialDrawable = fragment.getResources().getDrawable(R.drawable.active_dot);
            fragment.dotViews.get(0).setImageDrawable(initialDrawable);
        }
        else {
            // Runs over sliderCount dots, so dotViews must hold at least that many views. For
            // example, count 3 and position 1 give inactive, active, inactive.
            for (int i = 0; i < fragment.sliderCount; i++) {
                int drawableId;
                if (i == position) {
                    drawableId = R.drawable.active_dot;
                } else {
                    drawableId = R.drawable.non_active_dot;
                }
                Drawable drawable = ResourcesCompat.getDrawable(fragment.getResources(), drawableId, null);
                fragment.dotViews.get(i).setImageDrawable(drawable);
            }
        }
    }
}

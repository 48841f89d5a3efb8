package app.settings;

import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import resources.FontLoader;

public final class DotPageChangeListener extends ViewPager2.OnPageChangeCallback
{
    public final WallpaperFragment fragment;

    public DotPageChangeListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void c(int position) {
        // Past the last real page the slider wraps back to the first one
        if (position == fragment.sliderCount) {
            fragment.imageSlider.d(0);
            Drawable initialDrawable = fragment.I().getDrawable(R.drawable.active_dot);
            fragment.dotViews.get(0).setImageDrawable(initialDrawable);
        }
        else {
            for (int i = 0; i < fragment.sliderCount; i++) {
                int drawableId;
                if (i == position) {
                    drawableId = R.drawable.active_dot;
                } else {
                    drawableId = R.drawable.non_active_dot;
                }
                Drawable drawable = FontLoader.DrawableLoader.getDrawable(fragment.I(), drawableId, null);
                fragment.dotViews.get(i).setImageDrawable(drawable);
            }
        }
    }
}

package com.abc.launcherapp.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class WallpaperPageChangeListener extends ViewPager2.OnPageChangeCallback {

    /**
     * This override of onPageSelected does nothing, so that callback has no effect here.
     */
    @Override
    public final void onPageSelected(int position) {
    }
}

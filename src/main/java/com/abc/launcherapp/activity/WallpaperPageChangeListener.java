package com.abc.launcherapp.activity;

import androidx.viewpager2.widget.ViewPager2;

public final class WallpaperPageChangeListener extends ViewPager2.e_2 {

    /**
     * This override of c does nothing, so that callback has no effect here.
     */
    @Override
    public final void c(int position) {
    }
}

/*
 * Shrinks carousel pages in height by distance from centre: scale 0.9 at position 0 and 0.75 at
 * ±1.
 */
package com.abc.launcherapp.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class WallpaperPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        page.setScaleY(0.75f + 0.15f * (1 - Math.abs(position)));
    }
}

/*
 * Turns horizontal swipes into slider moves: a left swipe moves the WallpaperFragment's ViewPager2
 * to the next page, and a right swipe moves it back one page.
 */
package app.settings;

import android.content.Context;

import app.text.SwipeListener;

public final class PageNavigator extends SwipeListener
{
    public final WallpaperFragment fragment;

    public PageNavigator(WallpaperFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeLeft() {
        int position = fragment.imageSlider.getCurrentItem() + 1;
        fragment.imageSlider.setCurrentItem(position);
    }

    @Override
    public final void onSwipeRight() {
        int position = fragment.imageSlider.getCurrentItem() - 1;
        fragment.imageSlider.setCurrentItem(position);
    }
}

/*
 * On tap, shows an ad through AdsManager and passes a GradientCustomizeCallback, holding this
 * listener and its wallpaper, to continue afterwards.
 */
package app.launcher.ui;

import android.view.View;

import base.BaseActivity;
import com.abc.launcherapp.AdsManager;
import model.WallpaperItem;

// Click listener for wallpaper item
public final class GradientWallpaperClickListener implements View.OnClickListener {
    public final WallpaperItem wallpaper;
    public final GradientWallpaperAdapter adapter;

    public GradientWallpaperClickListener(GradientWallpaperAdapter adapter, WallpaperItem wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        // The adapter's activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) adapter.activity;
        WallpaperItem item = wallpaper;
        AdsManager.showAdThen(activity, new GradientCustomizeCallback(this, item));
    }
}

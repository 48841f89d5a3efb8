package app.launcher.ui;

import android.view.View;

import base.BaseActivity;
import com.abc.launcherapp.AdsManager;
import model.WallpaperItem;

// Click listener for wallpaper item
public final class WallpaperClickListener2 implements View.OnClickListener {
    public final WallpaperItem wallpaper;
    public final WallpaperAdapter2 adapter;

    public WallpaperClickListener2(WallpaperAdapter2 adapter, WallpaperItem wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's activity to be a BaseActivity, or a tap throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) adapter.activity;
        WallpaperItem item = wallpaper;
        // The customize screen opens only from the ad callback.
        AdsManager.showAdThen(activity, new CustomizeLaunchCallback2(this, item));
    }
}

/*
 * Handles a tap on a wallpaper thumbnail by calling AdsManager.showAdThen with an AdCallback that
 * carries this listener and the chosen WallpaperItem.
 */
package app.launcher.ui;

import android.view.View;

import com.abc.launcherapp.AdsManager;

import model.WallpaperItem;

import base.BaseActivity;

import ads.AdCallback;

public

final class ImageWallpaperClickListener implements View.OnClickListener {

    public final ImageWallpaperAdapter adapter;
    public final WallpaperItem wallpaper;

    public ImageWallpaperClickListener(ImageWallpaperAdapter adapter, WallpaperItem wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {


        // The cast requires the adapter's activity to be a BaseActivity; any other Activity throws
        // ClassCastException here.
        AdsManager.showAdThen((BaseActivity) this.adapter.activity, new AdCallback(this, wallpaper));


    }


}

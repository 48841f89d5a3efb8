package app.launcher.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

/**
 * On tap, either opens customization or sets the wallpaper, depending on the adapter's mode.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final WallpaperAdapter.WallpaperViewHolder holder;

    public WallpaperClickListener(WallpaperAdapter adapter, WallpaperAdapter.WallpaperViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // A tap before the image has loaded does nothing: there is no bitmap yet to hand on.
        if (!(this.holder.imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        // Mode 1 goes through the ad step first and continues in CustomizeLaunchCallback. Any
        // other mode sets the image as wallpaper directly.
        if (this.adapter.mode == 1) {
            AdsManager.showAdThen((BaseActivity) this.adapter.activity, new CustomizeLaunchCallback(this, this.holder));
            return;
        }
        // The loaded drawable is a BitmapDrawable, checked above.
        this.adapter.new SetWallpaperTask(((BitmapDrawable) this.holder.imageView.getDrawable()).getBitmap()).execute(new Void[0]);
    }
}

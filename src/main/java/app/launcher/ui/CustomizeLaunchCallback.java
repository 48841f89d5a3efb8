/*
 * Runs when an ad flow finishes after a wallpaper tap in mode 1. It saves the tapped cell's bitmap
 * in LauncherHelper.wallpaperBitmap and opens CustomizeActivity with a crop extra of 1. Its
 * onEvent passes each ad event on to both stored objects.
 */
package app.launcher.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;

import ads.AdEvent;
import ads.Ads;
import app.launcher.utils.LauncherHelper;

import java.util.Objects;

public final class CustomizeLaunchCallback implements AdsManager.AdCallback, Ads.Listener {
    /**
     * Held as an Object and cast back in onFinished to a WallpaperClickListener and a
     * WallpaperViewHolder.
     */
    public final Object clickListener;
    public final Object viewHolder;

    @Override
    public final void onFinished() {
        WallpaperClickListener listener = (WallpaperClickListener) this.clickListener;
        WallpaperAdapter.WallpaperViewHolder holder = (WallpaperAdapter.WallpaperViewHolder) this.viewHolder;
        Objects.requireNonNull(listener);
        // The bitmap is passed on through a static field rather than the intent; the cell's
        // drawable must still be a BitmapDrawable at this point.
        LauncherHelper.wallpaperBitmap = ((BitmapDrawable) holder.imageView.getDrawable()).getBitmap();
        Intent intent = new Intent(listener.adapter.activity, CustomizeActivity.class);
        intent.putExtra("crop", 1);
        listener.adapter.activity.startActivity(intent);
    }

    public CustomizeLaunchCallback(Object clickListener, Object viewHolder) {
        this.clickListener = clickListener;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onEvent(AdEvent adEvent) {
        ((Ads.Listener) this.clickListener).onEvent(adEvent);
        ((Ads.Listener) this.viewHolder).onEvent(adEvent);
    }
}

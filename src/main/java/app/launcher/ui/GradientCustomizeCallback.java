/*
 * Runs once AdsManager reports that the ad step is done. It records the chosen wallpaper's
 * drawable id in the static LauncherHelper.wallpaperRequestCode, which ColorSelectAdapter compares
 * to mark its selected swatch, then opens CustomizeActivity from the adapter's activity.
 */
package app.launcher.ui;

import android.content.Intent;

import app.launcher.utils.LauncherHelper;
import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;
import model.WallpaperItem;

import java.util.Objects;

// Callback after ad finished
public final class GradientCustomizeCallback implements AdsManager.AdCallback {

    // Parent click listener
    public final GradientWallpaperClickListener parent;

    // Selected wallpaper
    public final WallpaperItem wallpaper;

    // Constructor
    public GradientCustomizeCallback(GradientWallpaperClickListener parent, WallpaperItem wallpaper) {
        this.parent = parent;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onFinished() {
        GradientWallpaperClickListener wrapper = parent;
        WallpaperItem item = wallpaper;
        Objects.requireNonNull(wrapper);
        LauncherHelper.wallpaperRequestCode = item.getImage();
        Intent i = new Intent(
                wrapper.adapter.activity,
                CustomizeActivity.class);
        // The extras are crop 0 and isColor 1, and the static id is set before the start call.
        i.putExtra("crop", 0);
        i.putExtra("isColor", 1);
        wrapper.adapter.activity.startActivity(i);
    }
}

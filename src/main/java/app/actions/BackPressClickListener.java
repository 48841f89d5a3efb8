/*
 * Click handler that forwards a view click to MoreWallpaperActivity's onBackPressed, so the button
 * acts like the system back key.
 */
package app.actions;

import android.view.View;

import com.abc.launcherapp.activity.MoreWallpaperActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final MoreWallpaperActivity activity;

    public BackPressClickListener(MoreWallpaperActivity moreWallpaperActivity) {
        this.activity = moreWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}

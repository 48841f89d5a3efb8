/*
 * Click handler for MoreWallpaperActivity that sets its viewMode to 0 and shows an ad. The move to
 * MoreBackgroundActivity waits until the ad finishes.
 */
package app.actions;

import android.view.View;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MoreWallpaperActivity;

public final class AdGatedClickListener implements View.OnClickListener {
    public final MoreWallpaperActivity activity;
    public AdGatedClickListener(MoreWallpaperActivity moreWallpaperActivity) {
        this.activity = moreWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewMode = 0;
        // Passing this as target is required, because kind 0 of DatabaseResetAction casts it back
        // to reach activity.
        AdsManager.showAdThen(activity, new DatabaseResetAction(this, /* kind= */ 0));
    }
}

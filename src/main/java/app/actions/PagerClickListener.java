package app.actions;

import android.view.View;

import com.abc.launcherapp.activity.MoreWallpaperActivity;

import app.launcher.ui.ImageWallpaperAdapter;

public final class PagerClickListener implements View.OnClickListener {
    public final MoreWallpaperActivity activity;
    public PagerClickListener(MoreWallpaperActivity moreWallpaperActivity) {
        this.activity = moreWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        // viewMode 1 shows singleList and hides scrollView, the reverse of
        // GalleryPickClickListener. A new adapter over the loaded images is built on every click.
        activity.viewMode = 1;
        activity.singleList.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.GONE);
        activity.singleList.setAdapter(
                new ImageWallpaperAdapter(activity, activity.imageItems)
        );
    }
}

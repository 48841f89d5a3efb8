/*
 * Switches the activity to its single-list view on click: it sets viewMode, shows singleList,
 * hides scrollView and gives the list a gradient adapter.
 */
package actions;

import android.view.View;

import com.abc.launcherapp.activity.MoreWallpaperActivity;

import app.launcher.ui.GradientWallpaperAdapter;

/**
 * Shows the gradients alone in the full list, as PagerClickListener does for the images.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final MoreWallpaperActivity activity;

    public ColorClickListener(MoreWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewMode = 1;
        activity.singleList.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.GONE);
        // A new adapter is built on every click from the activity's gradientItems at that moment.
        activity.singleList.setAdapter(new GradientWallpaperAdapter(activity, activity.gradientItems));
    }
}

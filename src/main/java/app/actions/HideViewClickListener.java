/*
 * Click listener that hides the set-launcher activity's swipe help layout whenever a view it is
 * attached to is clicked.
 */
package app.actions;

import android.view.View;

import com.abc.launcherapp.activity.SetLauncherActivity;

public final class HideViewClickListener implements View.OnClickListener {
    public final SetLauncherActivity activity;

    public HideViewClickListener(SetLauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The help layout is hidden and takes no space.
        this.activity.helpSwipeLayout.setVisibility(View.GONE);
    }
}

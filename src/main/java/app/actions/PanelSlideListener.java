/*
 * Reacts to the sliding panel on the set-launcher screen, but only while the activity has a slide
 * pending. When the offset is below 300, it swaps between the control-center and notification
 * frames, asks for the matching permission, refreshes the notification fragment's empty state and
 * clears the pending flag, so later slides do nothing until the flag is set again.
 */
package app.actions;

import android.view.View;

import app.settings.NotificationFragment;

import app.launcher.utils.LauncherHelper;

import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.slideuplayout.SlidingUpPanelLayout;

import java.util.Objects;

public final class PanelSlideListener implements SlidingUpPanelLayout.SlideCallback {
    public final SetLauncherActivity activity;

    public PanelSlideListener(SetLauncherActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSlide(boolean opened, float offset) {
        if (this.activity.pendingSlide) {
            SetLauncherActivity.slidingPanel.getPanelState();
            // Offsets of 300 or more are ignored and leave the flag set, so a later slide with a
            // smaller offset still performs the swap.
            if (offset < 300.0f) {
                Objects.requireNonNull(activity);
                // When opened, control center is shown and write-settings permission is requested;
                // when closed, the notification frame returns and notification access is asked
                // for when missing.
                if (opened) {
                    activity.controlCenterFrame.setVisibility(View.VISIBLE);
                    activity.notificationFrame.setVisibility(View.GONE);
                    LauncherHelper.requestWriteSettingsPermission(activity,true);
                } else {
                    activity.controlCenterFrame.setVisibility(View.GONE);
                    activity.notificationFrame.setVisibility(View.VISIBLE);
                    activity.helper.isNotificationListenerEnabled(activity);
                }

                NotificationFragment fragment = activity.getNotificationFragment();
                // A null fragment skips the refresh; the pending flag is still cleared below.
                if (fragment != null) {
                    fragment.refreshEmptyState();
                }
                if (activity.pendingSlide) {
                    activity.pendingSlide = false;
                }
            }
        }
    }
}

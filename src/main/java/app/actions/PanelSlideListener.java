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
        // Slides are ignored unless a slide is pending, and a handled slide clears the flag.
        if (this.activity.pendingSlide) {
            SetLauncherActivity.slidingPanel.getPanelState();
            // Only offsets below 300 switch the frames.
            if (offset < 300.0f) {
                SetLauncherActivity setLauncherActivity = this.activity;
                Objects.requireNonNull(setLauncherActivity);
                // When opened, control center is shown and write-settings permission is requested;
                // when closed, the notification frame returns and notification access is asked
                // for when missing.
                if (opened) {
                    setLauncherActivity.controlCenterFrame.setVisibility(View.VISIBLE);
                    setLauncherActivity.notificationFrame.setVisibility(View.GONE);
                    LauncherHelper.requestWriteSettingsPermission(setLauncherActivity,true);
                } else {
                    setLauncherActivity.controlCenterFrame.setVisibility(View.GONE);
                    setLauncherActivity.notificationFrame.setVisibility(View.VISIBLE);
                    setLauncherActivity.settings.isNotificationListenerEnabled(setLauncherActivity);
                }

                NotificationFragment fragment = setLauncherActivity.getNotificationFragment();
                if (fragment != null) {
                    fragment.refreshEmptyState();
                }
                // Clearing the flag makes later slides no-ops until pendingSlide is set again.
                if (setLauncherActivity.pendingSlide) {
                    setLauncherActivity.pendingSlide = false;
                }
            }
        }
    }
}

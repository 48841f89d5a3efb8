/*
 * When a notification entry is chosen on screen, starts the launch activity of the app that entry
 * belongs to and then collapses the launcher panel. Any exception raised along the way is printed
 * and swallowed.
 */
package app.settings;

import com.abc.launcherapp.activity.SetLauncherActivity;

import model.AppInfo;
import model.NotificationInfo;
import app.launcher.utils.ScreenListener;

import java.util.Objects;

public final class AppLaunchListener implements ScreenListener {
    public final NotificationFragment host;
    public AppLaunchListener(NotificationFragment host) { this.host = host; }

    @Override
    public final void onScreenChanged(NotificationInfo appInfo) {
        try {
            AppInfo appInfo1 = appInfo.getAppInfo();
            // A notification without app info, or app info without a launch activity, starts
            // nothing and leaves the panel as it is.
            if (appInfo1 != null && appInfo1.launchActivity != null) {
                NotificationFragment.activity.startActivity(appInfo.getAppInfo().launchActivity);
                Objects.requireNonNull(host);
                SetLauncherActivity.collapsePanelIfExpanded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

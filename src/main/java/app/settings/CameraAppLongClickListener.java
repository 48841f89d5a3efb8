/*
 * Long-pressing the camera shortcut in the notification panel has the host's launcherHelper open
 * the default app for code 4, then collapses the launcher panel.
 */
package app.settings;

import android.view.View;

import com.abc.launcherapp.activity.SetLauncherActivity;

import java.util.Objects;

public final class CameraAppLongClickListener implements View.OnLongClickListener {
    public final NotificationFragment host;

    public CameraAppLongClickListener(NotificationFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.host.launcherHelper.launchDefaultApp(this.host.getActivity(), 4);
        Objects.requireNonNull(this.host);
        SetLauncherActivity.collapsePanelIfExpanded();
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }
}

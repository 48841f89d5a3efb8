/*
 * Sends the user to the notification-listener settings each time the lock-screen notification
 * switch changes, whether it turns on or off.
 */
package app.settings;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import app.launcher.utils.LauncherHelper;

public final class NotificationSettingsListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionFragment host;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.host.binding.toggleShowOnNlock.setChecked(isChecked);
        // The result comes back to the host fragment's onActivityResult under
        // notificationAccessRequestCode.
        this.host.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), LauncherHelper.notificationAccessRequestCode);
    }

    public NotificationSettingsListener(PermissionFragment host) {
        this.host = host;
    }
}

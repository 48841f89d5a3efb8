package app.settings;

import android.content.Intent;
import android.view.View;

import app.launcher.utils.LauncherHelper;

public final class NotificationAccessClickListener implements View.OnClickListener {
    public final PermissionFragment host;

    @Override
    public final void onClick(View v) {
        PermissionFragment host = this.host;
        // The switch is forced on before the settings screen opens. The result returns under
        // notificationAccessRequestCode.
        // Its own listener is held off meanwhile, so the screen opens once, from here.
        PermissionFragment.setQuietly(host.binding.toggleShowOnNlock, true, new NotificationSettingsListener(host));
        host.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), LauncherHelper.notificationAccessRequestCode);
    }

    public NotificationAccessClickListener(PermissionFragment host) {
        this.host = host;
    }
}

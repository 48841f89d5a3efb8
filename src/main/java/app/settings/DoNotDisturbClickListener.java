/*
 * Toggles Do Not Disturb between priority-only and all interruptions from the control center, then
 * refreshes the host's controls.
 */
package app.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.launcher.utils.QuickToggles;

public final class DoNotDisturbClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public DoNotDisturbClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        NotificationManager notificationManager = (NotificationManager)QuickToggles.activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Changing the interruption filter requires notification policy access. Without it, the
        // user is sent to the screen that grants access, and the filter stays unchanged.
        if (!notificationManager.isNotificationPolicyAccessGranted()) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            QuickToggles.activity.startActivity(intent);
        } else {
            // Any filter other than priority, such as none or alarms, is switched to priority;
            // only priority is switched back to all.
            if (notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
            } else {
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
            }
        }
        this.host.refreshControls();
    }
}

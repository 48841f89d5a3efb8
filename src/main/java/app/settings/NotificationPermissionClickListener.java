/*
 * Shows a disclosure and consent dialog before asking for notification access. Agree passes the
 * inverse of the host's current access state to requestNotificationAccess, and Cancel finishes the
 * host's activity.
 */
package app.settings;

import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import launcher.ui.AlertDialogBuilder;
import launcher.ui.DialogCallback;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public NotificationPermissionClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this.host.getActivity());
        builder.style = 3;
        builder.cancelable = false;
        builder.title = "Notification Permission Disclosure & Consent";
        builder.message = "You need to allow this app read notification permission to show media controls or notifications on Dynamic island view.\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.";
        builder.positiveText = "Agree";
        builder.negativeText = "Cancel";
        builder.iconRes = R.drawable.allert;
        builder.useCenterCrop = false;
        // Reads the access state at the moment Agree is pressed, not when the dialog was built.
        builder.positiveListener = new DialogCallback() {
            @Override
            public final void onClick() {
                SettingsFragment fragment = NotificationPermissionClickListener.this.host;
                // With access already enabled, false is passed; with access missing, true is
                // passed.
                fragment.requestNotificationAccess(!fragment.isNotificationAccessEnabled(fragment.getActivity()));
            }
        };
        builder.negativeListener = new DialogCallback() {
            @Override
            public final void onClick() {
                // Cancel finishes the host fragment's activity.
                NotificationPermissionClickListener.this.host.getActivity().finish();
            }
        };
        builder.create().show();
    }
}

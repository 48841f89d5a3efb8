/*
 * Saves the icon size picked in the dialog: the host's iconSizeRatio is committed under
 * APP_ICON_SIZE_RATIO, LauncherHelper.isRefreshing is raised, and the dialog is closed if it is
 * still showing.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;

import app.launcher.utils.LauncherHelper;

public final class ApplyIconSizeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PermissionFragment host;

    public ApplyIconSizeClickListener(PermissionFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        LauncherHelper.isRefreshing = true;
        this.host.settingsHelper.editor.putInt("APP_ICON_SIZE_RATIO", this.host.iconSizeRatio);
        // commit writes the value synchronously, so it is stored before the dialog closes.
        this.host.settingsHelper.editor.commit();
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

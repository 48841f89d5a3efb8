/*
 * Opens the draw-over-other-apps permission screen for this package whenever the overlay switch
 * changes.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

public final class OverlayPermissionListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionFragment host;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.host.binding.toggleShowOnLock.setChecked(isChecked);
        // The package: URI points the settings screen at this app's own entry.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(new StringBuilder("package:").append(this.host.getActivity().getPackageName()).toString()));
        // resolveActivity guards against devices without that screen. Request code 1252 returns to
        // the activity's onActivityResult, not the fragment's.
        if (intent.resolveActivity(this.host.getActivity().getPackageManager()) != null) {
            this.host.getActivity().startActivityForResult(intent, 1252);
        }
    }

    public OverlayPermissionListener(PermissionFragment host) {
        this.host = host;
    }
}

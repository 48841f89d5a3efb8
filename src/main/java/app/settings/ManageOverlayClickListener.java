package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class ManageOverlayClickListener implements View.OnClickListener {
    public final PermissionFragment host;

    public ManageOverlayClickListener(PermissionFragment host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The switch is checked before the settings screen opens, even if it cannot be opened.
        // Its own listener is held off meanwhile, so the screen opens once, from here.
        PermissionFragment.setQuietly(this.host.binding.toggleShowOnLock, true, new OverlayPermissionListener(this.host));
        StringBuilder packageUri = new StringBuilder();
        packageUri.append("package:");
        packageUri.append(this.host.getActivity().getPackageName());
        // The URI has the form package: followed by this app's package name.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(packageUri.toString()));
        // Nothing starts when no activity handles the intent, which avoids
        // ActivityNotFoundException. A result comes back to the activity with request code 1252.
        if (intent.resolveActivity(this.host.getActivity().getPackageManager()) != null) {
            this.host.getActivity().startActivityForResult(intent, 1252);
        }
    }
}

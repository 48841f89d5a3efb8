/*
 * Click handler for a ControlCenterFragment view that calls the host's
 * launcherHelper.launchDefaultApp with the host activity and the fixed code below.
 */
package app.settings;

import android.view.View;

public final class CameraAppClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public CameraAppClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Passes request code 4. Sibling listeners use 5, 13 and 16.
        this.host.launcherHelper.launchDefaultApp(this.host.getActivity(), 4);
    }
}

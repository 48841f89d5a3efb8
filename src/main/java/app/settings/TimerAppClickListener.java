/*
 * Click handler on the control-centre screen: it hands the host fragment's current activity and a
 * fixed request code to the host's launcherHelper to open a default app.
 */
package app.settings;

import android.view.View;

public final class TimerAppClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    public TimerAppClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Passes request code 16. Sibling listeners use 4, 5 and 13.
        this.host.launcherHelper.launchDefaultApp(this.host.getActivity(), 16);
    }
}

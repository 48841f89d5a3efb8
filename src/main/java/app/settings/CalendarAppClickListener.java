/*
 * Clicking asks the host's launcherHelper to launch the default app of kind 5, using the host
 * activity as context.
 */
package app.settings;

import android.view.View;

public final class CalendarAppClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    @Override
    public final void onClick(View view) {
        this.host.launcherHelper.launchDefaultApp(this.host.getActivity(), 5);
    }

    public CalendarAppClickListener(ControlCenterFragment host) {
        this.host = host;
    }
}

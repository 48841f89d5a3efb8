/*
 * On click, asks the host ControlCenterFragment's launcherHelper to launch a default app for the
 * host's activity, chosen by a fixed request code.
 */
package app.settings;

import android.view.View;

public final class CalculatorAppClickListener implements View.OnClickListener {

    public final ControlCenterFragment host;

    public CalculatorAppClickListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Passes request code 13. Sibling listeners use 4, 5 and 16.
        this.host.launcherHelper.launchDefaultApp(this.host.getActivity(), 13);
    }
}

/*
 * Opens the system battery usage summary screen on click, starting it from the activity held in
 * the static QuickToggles.activity field, and shows a toast when no activity handles the intent.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.launcher.utils.QuickToggles;

public final class PowerUsageClickListener implements View.OnClickListener {
    public final ControlCenterFragment fragment;

    public PowerUsageClickListener(ControlCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ends the click with a NullPointerException, before any launch, while the fragment's
        // quickToggles is still null.
        Objects.requireNonNull(fragment.quickToggles);
        try {
            QuickToggles.activity.startActivity(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(QuickToggles.activity, "Device not supported", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Saves the state of the full-screen switch as the boolean SHOW_IN_FULL_SCREEN in the app's
 * default shared preferences.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

public final class ShowInFullScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment host;

    public ShowInFullScreenCheckListener(SettingsFragment host) { this.host = host; }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.activity);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.edit();
        // apply() returns at once and writes to disk in the background; readers in the same
        // process see the new value immediately.
        editor.putBoolean("SHOW_IN_FULL_SCREEN", isChecked).apply();
    }
}

/*
 * Saves the state of the lock-screen switch as the boolean SHOW_IN_LOCK in the app's default
 * shared preferences.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

public final class ShowInLockCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment host;
    public ShowInLockCheckListener(SettingsFragment host) { this.host = host; }
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.activity);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = prefs.edit();
        // apply() returns at once and writes to disk in the background; readers in the same
        // process see the new value immediately.
        editor.putBoolean("SHOW_IN_LOCK", isChecked).apply();
    }
}

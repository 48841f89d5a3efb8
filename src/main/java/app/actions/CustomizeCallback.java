/*
 * Holds the customize activity as a color-select listener; no listener method is overridden here,
 * so it keeps only the activity reference.
 */
package app.actions;

import app.launcher.ui.ColorSelectAdapter;

import com.abc.launcherapp.activity.CustomizeActivity;

public final class CustomizeCallback implements ColorSelectAdapter.ColorSelectListener {
    public final CustomizeActivity activity;

    public CustomizeCallback(CustomizeActivity activity) {
        this.activity = activity;
    }
}

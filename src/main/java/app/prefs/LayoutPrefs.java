package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * The island layout settings the settings screen edits: camera count and position, Y position and
 * height, and the tile colour, all in the default preferences, where the island reads them.
 */
public final class LayoutPrefs {
    public static final int DEFAULT_Y_POSITION = 5;
    public static final int DEFAULT_Y_HEIGHT = 32;
    public static final int DEFAULT_TILE_COLOR = Color.WHITE;

    public SharedPreferences prefs;

    public LayoutPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The colour chosen in the tile colour picker; white until one is picked, readable on the black island. */
    public final int getTileColor() {
        return prefs.getInt("default_color", DEFAULT_TILE_COLOR);
    }

    public final int getYPosition() {
        return prefs.getInt("Y_POS", DEFAULT_Y_POSITION);
    }

    public final int getYHeight() {
        return prefs.getInt("Y_HEIGHT", DEFAULT_Y_HEIGHT);
    }

    /** 1 to 3 cameras. */
    public final void setCameraCount(int count) {
        prefs.edit().putInt("CAM_COUNT", count).apply();
    }

    /** 1 left, 2 centre, 3 right. */
    public final void setCameraPosition(int position) {
        prefs.edit().putInt("CAM_POS", position).apply();
    }
}

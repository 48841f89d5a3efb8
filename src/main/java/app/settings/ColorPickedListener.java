/*
 * Applies a picked color to the tile preview and saves it as the default color.
 */
package app.settings;

import android.preference.PreferenceManager;
import android.widget.ImageView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class ColorPickedListener implements com.skydoves.colorpickerview.listeners.ColorEnvelopeListener {
    public final SettingsFragment host;

    @Override
    public final void onColorSelected(com.skydoves.colorpickerview.ColorEnvelope color, boolean fromUser) {
        SettingsFragment host = this.host;
        // The ARGB int is both the tint of iv_tile_color and the value stored under default_color.
        // fromUser is ignored, so programmatic selections are saved too.
        int defaultColor = color.getColor();
        ((ImageView) host.rootView.findViewById(R.id.iv_tile_color)).setColorFilter(defaultColor);
        PreferenceManager.getDefaultSharedPreferences(host.getActivity()).edit().putInt("default_color", defaultColor).apply();
    }

    public ColorPickedListener(SettingsFragment host) {
        this.host = host;
    }
}

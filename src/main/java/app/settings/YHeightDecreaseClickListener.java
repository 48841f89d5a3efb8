/*
 * Lowers the Y_HEIGHT preference by one per click. It reads the current value from the
 * y_height_text view and writes the new value to both that view and layoutPrefs.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class YHeightDecreaseClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public YHeightDecreaseClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View root = fragment.rootView;
        TextView tvHeight = root.findViewById(R.id.y_height_text);
        String currentVal = tvHeight.getText().toString();
        // The floor is 24: text 25 becomes 24 and is saved, while text of 24 or less is left
        // alone. Text that is not a whole number makes parseInt throw NumberFormatException.
        if (Integer.parseInt(currentVal) >= 25) {
            int newVal = Integer.parseInt(currentVal) - 1;
            ((TextView) root.findViewById(R.id.y_height_text)).setText("" + newVal);
            fragment.layoutPrefs.prefs.edit()
                    .putInt("Y_HEIGHT", newVal)
                    .apply();
        }
    }
}

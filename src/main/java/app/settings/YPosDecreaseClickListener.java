/*
 * Lowers the Y_POS value shown in y_pos_text by one, never below 0, and saves it to layoutPrefs.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class YPosDecreaseClickListener implements View.OnClickListener
{
    public final SettingsFragment host;

    @Override
    public final void onClick(View view) {
        View yPosView = this.host.rootView.findViewById(R.id.y_pos_text);

        String newText;
        String current = ((TextView)yPosView).getText().toString();

        // 1 becomes 0 and is saved; at 0 nothing changes. Text that isn't an integer makes
        // parseInt throw NumberFormatException.
        if (Integer.parseInt(current) >= 1) {
            newText = Integer.toString(Integer.parseInt(current) - 1);
            ((TextView)this.host.rootView.findViewById(R.id.y_pos_text)).setText(newText);
            this.host.layoutPrefs.prefs.edit().putInt("Y_POS", Integer.parseInt(newText)).apply();
        }
    }

    public YPosDecreaseClickListener(SettingsFragment host)
    {
        this.host = host;
    }
}

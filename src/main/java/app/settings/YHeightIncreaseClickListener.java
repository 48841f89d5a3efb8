/*
 * Raises the Y_HEIGHT value shown in y_height_text by one, capped at 40, and saves it to
 * layoutPrefs.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class YHeightIncreaseClickListener implements View.OnClickListener
{
    public final SettingsFragment host;

    @Override
    public final void onClick(View view) {
        View yHeightView = this.host.rootView.findViewById(R.id.y_height_text);

        String newText;
        String current = ((TextView)yHeightView).getText().toString();

        // 39 becomes 40 and is saved; at 40 nothing changes. Non-numeric text makes parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(current) < 40) {
            newText = Integer.toString(Integer.parseInt(current) + 1);
            ((TextView)this.host.rootView.findViewById(R.id.y_height_text)).setText(newText);
            this.host.layoutPrefs.prefs.edit().putInt("Y_HEIGHT", Integer.parseInt(newText)).apply();
        }
    }

    public YHeightIncreaseClickListener(SettingsFragment host)
    {
        this.host = host;
    }
}

package app.settings;

import android.text.SpannableString;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.SeekParams;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import listeners.Listener;

/**
 * Pairs the host fragment with the TextView it acts on.
 */
public final class IconSizeSeekListener implements Listener {
    public final PermissionFragment host;
    public final TextView view;

    public IconSizeSeekListener(PermissionFragment host, TextView view) {
        this.host = host;
        this.view = view;
    }

    /**
     * The seek bar's value becomes the icon size being edited, and the text shows it the way the
     * dialog first did: the label, then the number in the highlight colour.
     */
    @Override
    public final void onSeeking(SeekParams seekParams) {
        host.iconSizeRatio = seekParams.progress;
        String highlight = String.valueOf(host.iconSizeRatio);
        SpannableString text = new SpannableString(host.getResources().getString(R.string.Indicator_Size) + " " + highlight);
        LauncherHelper.highlightStrings(text, new String[]{highlight}, host.getResources().getColor(R.color.bottom_nav_color));
        view.setText(text);
    }

    @Override
    public final void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}

/*
 * Handles a tap on the feedback entry of MainSettingsFragment by composing an email through an
 * ACTION_SENDTO mailto intent, with the app name as both subject and body. The intent is shown
 * inside a system chooser titled with the feedback string. Any exception is printed and otherwise
 * ignored.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class FeedbackClickListener implements View.OnClickListener {
     public final  MainSettingsFragment fragment;

    public FeedbackClickListener( MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@launcher.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, this.fragment.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, this.fragment.getString(R.string.app_name));
            this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.feedback)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

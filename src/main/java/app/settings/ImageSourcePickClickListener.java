/*
 * Starts an image pick for the settings screen. It configures a b6.b_2 built on the host, then
 * either calls picker.a(2404) directly or shows a dialog offering camera and gallery. The dialog's
 * rows and cancel paths all report to one b6.a_2.
 */
package app.settings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class ImageSourcePickClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public ImageSourcePickClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View it) {

        b6.b_2 picker = new b6.b_2(this.host);
        picker.d = true;
        // 1024 * 1024L is 1,048,576; the L suffix makes the product a long.
        picker.g = 1024 * 1024L;
        picker.e = 1080;
        picker.f = 1920;
        // The dialog appears only when picker.b is c6.a_2.BOTH.
        if (picker.b == c6.a_2.BOTH) {
            Activity activity = picker.h;
            b6.a_2 delivery = new b6.a_2(picker);
            View customView = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_choose_app,null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.title_choose_image_provider);
            builder.setView(customView);
            // Both cancelling the dialog and its Cancel button go to delivery, while dismissal
            // goes to an f6.e_2 built without it.
            builder.setOnCancelListener(new f6.c_2(delivery));
            builder.setNegativeButton(R.string.action_cancel, new f6.d_2(delivery));
            f6.e_2 dismissListener = new f6.e_2();
            builder.setOnDismissListener(dismissListener);
            // The row listeners are set after show() because each takes the AlertDialog instance
            // that show() returns, together with delivery.
            final AlertDialog dialog = builder.show();
            ((LinearLayout) customView.findViewById(R.id.lytCameraPick)).setOnClickListener(new f6.a_2(delivery, dialog));
            ((LinearLayout) customView.findViewById(R.id.lytGalleryPick)).setOnClickListener(new f6.b_2(delivery, dialog));
        } else {
            picker.a(2404);
        }

    }
}

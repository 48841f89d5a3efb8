/*
 * Click listener that closes the customize activity's color dialog; the field is read at click
 * time, so whatever dialog is current then is dismissed.
 */
package app.actions;

import android.view.View;

import com.abc.launcherapp.activity.CustomizeActivity;

public final class DismissCustomizeClickListener implements View.OnClickListener {
    public final CustomizeActivity activity;

    public DismissCustomizeClickListener(CustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.colorDialog.dismiss();
    }
}

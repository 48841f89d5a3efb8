package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Exit" on the forced-update dialog: closes every screen of the app's task.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}

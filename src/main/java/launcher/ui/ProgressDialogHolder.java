package launcher.ui;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds the progress dialog an activity shows while it loads, so it can be dismissed later.
 */
public final class ProgressDialogHolder {
    public final String tag = "CUSTOM_PROGRESS_DIALOG";
    public Activity activity;
    public Dialog dialog;

    public ProgressDialogHolder(Activity activity) {
        this.activity = activity;
    }
}

/*
 * Runs the builder's positive callback, read at click time, then dismisses the dialog; if the
 * callback throws, the dismiss is skipped and the dialog stays open.
 */
package launcher.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogPositiveListener implements View.OnClickListener {

    public final AlertDialogBuilder builder;
    public final Dialog dialog;

    public DialogPositiveListener(AlertDialogBuilder builder, Dialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.builder.positiveListener.onClick();
        this.dialog.dismiss();
    }
}

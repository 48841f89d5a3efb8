/*
 * Click listener that only dismisses its dialog; AlertDialogBuilder uses it for a negative button
 * without a callback or text.
 */
package launcher.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

package launcher.ui;

/**
 * Action of an AlertDialogBuilder button, run when the button is pressed and before the dialog
 * closes.
 */
public interface DialogCallback {
    void onClick();
}

/*
 * Builds a themed, title-less Android Dialog from the public fields the caller sets before calling
 * create(). create() picks a theme from style, inflates the nordan_alert_dialog layout, fills the
 * title, message and button texts, and shows the icon header only when iconRes is nonzero. Each
 * button gets a listener: if a callback and non-empty text are both set, DialogPositiveListener or
 * DialogNegativeListener runs it and then dismisses; otherwise the button only dismisses. The
 * choice of listener is fixed at create time, but the callback itself is read from this builder
 * when the button is clicked.
 */
package launcher.ui;

import android.view.Window;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import compat.StyleTypes;

import java.util.Optional;

import pl.droidsonroids.gif.GifImageView;

public final class AlertDialogBuilder {

    public boolean cancelable;
    public String title;
    public String message;
    public int iconRes;
    public boolean useCenterCrop;
    public DialogCallback negativeListener;
    public DialogCallback positiveListener;
    public String negativeText;
    public String positiveText;
    public Activity activity;
    public int style;

    public AlertDialogBuilder(Activity activity) {
        super();
        this.activity = activity;
    }

    public final Dialog create() {

        Dialog dialog;
        if (this.style == 0) {
            dialog = new Dialog(this.activity);
        } else {
            // A style of 0 keeps the platform default theme; otherwise StyleTypes.ordinal maps it
            // to 0 (pop), 1 (side) or 2 (slide), and any other result also falls back to the
            // default.
            switch (StyleTypes.ordinal(this.style)) {
                case 0:
                    dialog = new Dialog(this.activity, R.style.NordanDialogPopTheme);
                    break;
                case 1:
                    dialog = new Dialog(this.activity, R.style.NordanDialogSideTheme);
                    break;
                case 2: {
                    dialog = new Dialog(this.activity, R.style.NordanDialogSlideTheme);
                    break;
                }
                default: {
                    dialog = new Dialog(this.activity);
                    break;
                }
            }
        }

        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay ahead of the layout call.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow() can return null, and ifPresent skips the background clearing in that case.
        Optional.ofNullable(dialog.getWindow()).ifPresent(WindowBackgroundClearer.INSTANCE);
        dialog.setCancelable(this.cancelable);
        dialog.setContentView(R.layout.nordan_alert_dialog);
        dialog.findViewById(R.id.background);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView messageView = dialog.findViewById(R.id.message);
        GifImageView iconView = dialog.findViewById(R.id.icon);
        Button negativeButton = dialog.findViewById(R.id.negativeBtn);
        Button positiveButton = dialog.findViewById(R.id.positiveBtn);
        titleView.setText(this.title);
        messageView.setText(this.message);
        positiveButton.setText(this.positiveText);
        negativeButton.setText(this.negativeText);
        RelativeLayout header = dialog.findViewById(R.id.relative_header);
        // With no icon resource the whole header is removed from the layout, so the title sits at
        // the top.
        if (this.iconRes == 0) {
            header.setVisibility(View.GONE);
        } else if (this.iconRes != 0) {
            iconView.setImageResource(this.iconRes);
            iconView.setVisibility(View.VISIBLE);
            if (this.useCenterCrop) {
                // Layout heights are in pixels, so this fixed 250 gives a different physical size
                // on each screen density.
                header.getLayoutParams().height = 250;
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        View.OnClickListener positiveClick;
        // The positive button stays visible either way; without a callback or text it just closes
        // the dialog.
        if ((this.positiveListener == null) || (this.positiveText == null) || (this.positiveText.isEmpty())) {
            positiveClick = new DialogDismissListener(dialog);
        } else {
            positiveClick = new DialogPositiveListener(this, dialog);
        }

        positiveButton.setOnClickListener(positiveClick);
        View.OnClickListener negativeClick;
        // The negative button is made visible only in the callback branch; otherwise it keeps
        // whatever visibility the layout gives it.
        if ((this.negativeListener == null) || (this.negativeText == null) || (this.negativeText.isEmpty())) {
            negativeClick = new DialogCloseListener(dialog);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeClick = new DialogNegativeListener(this, dialog);
        }

        negativeButton.setOnClickListener(negativeClick);
        return dialog;
    }
}

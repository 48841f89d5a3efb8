/*
 * Opens a centered dialog for choosing the app icon size ratio. It loads the stored
 * APP_ICON_SIZE_RATIO preference into the fragment's iconSizeRatio, using 80 if unset. It shows
 * that value both as a label with the number highlighted and as the seek bar position. It then
 * hands editing to IconSizeSeekListener, cancelling to DismissDialogClickListener and saving to
 * ApplyIconSizeClickListener. Touching outside the dialog dismisses it.
 */
package app.settings;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.launcher.utils.LauncherHelper;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.warkiz.widget.IndicatorSeekBar;

public final class IconSizeClickListener implements android.view.View.OnClickListener
{
    public final PermissionFragment fragment;

    public IconSizeClickListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // iconSizeRatio holds the value being edited while the dialog is open; the seek bar listener
        // and the OK button work on the same fragment.
        fragment.iconSizeRatio = fragment.settingsHelper.prefs.getInt("APP_ICON_SIZE_RATIO", 80);
        Dialog dialog = new Dialog(fragment.getContext(), R.style.CustomDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The transparent window background removes the default dialog backdrop, so only the
        // dialog_app_size layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_app_size);
        dialog.setCanceledOnTouchOutside(true);
        TextView sizeValueText = dialog.findViewById(R.id.txtIndicatorSize);
        IndicatorSeekBar iconSizeSeekBar = dialog.findViewById(R.id.iconSizeSeekBar);

        String sizeLabel = fragment.getActivity().getResources().getString(R.string.Indicator_Size);
        // The label is the localized Indicator_Size text, a space and the ratio, e.g. ratio 80
        // gives "<label> 80", and highlightStrings colors the "80" part with bottom_nav_color.
        SpannableString spannableString = new SpannableString(sizeLabel + " " + fragment.iconSizeRatio);
        String highlight = String.valueOf(fragment.iconSizeRatio);
        LauncherHelper.highlightStrings(spannableString, new String[]{highlight},
                fragment.getContext().getResources().getColor(R.color.bottom_nav_color));

        sizeValueText.setText(spannableString);
        iconSizeSeekBar.setProgress(fragment.iconSizeRatio);
        iconSizeSeekBar.setOnSeekChangeListener(new IconSizeSeekListener(fragment, sizeValueText));

        Button cancelButton = dialog.findViewById(R.id.negativeBtn);
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));
        Button okButton = dialog.findViewById(R.id.positiveBtn);
        okButton.setOnClickListener(new ApplyIconSizeClickListener(fragment, dialog));
        dialog.show();
    }
}

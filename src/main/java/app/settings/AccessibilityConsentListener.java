/*
 * Shows a consent dialog when the watched switch turns on. Agree opens the system accessibility
 * settings aimed at this app's AccessibilityServiceExt, and Cancel finishes the host activity.
 * Turning the switch off does nothing.
 */
package app.settings;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CompoundButton;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.AccessibilityServiceExt;

import launcher.ui.AlertDialogBuilder;
import launcher.ui.DialogCallback;

public final class AccessibilityConsentListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment host;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        AlertDialogBuilder builder;
        if (checked == true) {
            builder = new AlertDialogBuilder(this.host.getActivity());
            builder.style = 3;
            // With cancelable false, back presses and outside taps don't close the dialog, so the
            // user must pick one of the two buttons.
            builder.cancelable = false;
            builder.title = "Accessibility Permission Disclosure & Consent";
            builder.message = "This app needs to be activated in accessibility service to show dynamic island view on top of mobile screen.\n\n1- This application do not collect or share any user data.\n\n2- This application do not store any sort of user data.";
            builder.positiveText = "Agree";
            builder.negativeText = "Cancel";
            builder.iconRes = R.drawable.allert;
            builder.useCenterCrop = false;
            builder.positiveListener = new DialogCallback() {
                @Override
                public final void onClick() {
                    SettingsFragment host = AccessibilityConsentListener.this.host;
                    Intent intent = new Intent("com.samsung.accessibility.installed_service");
                    // When no activity resolves the first action, the intent falls back to the
                    // standard accessibility settings action.
                    if (intent.resolveActivity(host.getContext().getPackageManager()) == null) {
                        intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    }
                    Bundle extras = new Bundle();
                    // The component name is flattened as package/class; for example, a package p
                    // gives p/com.abc.launcherapp.service.AccessibilityServiceExt. It is put both
                    // as a direct extra and nested in a Bundle under the show-fragment-args key.
                    String componentName = host.getContext().getPackageName() + "/" + AccessibilityServiceExt.class.getName();
                    extras.putString(":settings:fragment_args_key", componentName);
                    intent.putExtra(":settings:fragment_args_key", componentName);
                    intent.putExtra(":settings:show_fragment_args", extras);
                    Context ctx = host.getContext();
                    // The fade animations replace the default transition, and the options bundle
                    // is used by this one startActivity call.
                    ActivityOptions opts = ActivityOptions.makeCustomAnimation(ctx, R.anim.fade_in, R.anim.fade_out);
                    ctx.startActivity(intent, opts.toBundle());

                }
            };
            builder.negativeListener = new DialogCallback() {
                @Override
                public final void onClick() {
                    SettingsFragment host = AccessibilityConsentListener.this.host;
                    // Declining finishes the whole host activity rather than only dismissing the
                    // dialog.
                    host.getActivity().finish();
                }
            };
            builder.create().show();
        }
    }

    public AccessibilityConsentListener(SettingsFragment host) {
        this.host = host;
    }
}

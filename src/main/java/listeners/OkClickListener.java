package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.abc.launcherapp.AdsManager;

/**
 * "OK" on the splash screen's cross-promotion dialog: opens the promoted package's store page
 * (AdHelper.crossPackage) and closes the splash, which the dialog kept from moving on.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String pkg = AdsManager.AdHelper.crossPackage;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // Without a store app the page opens in the browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
        dialog.dismiss();
        activity.finish();
    }
}

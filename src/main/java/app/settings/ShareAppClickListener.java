/*
 * Click handler for the main settings screen that passes its fragment's context to the shared
 * sharing routine, so sharing starts from that screen.
 */
package app.settings;

import android.view.View;

import com.abc.launcherapp.AdsManager;

/**
 * A click shares the app through AdsManager.AdHelper.shareApp.
 */
public final class ShareAppClickListener implements View.OnClickListener {
     public final  MainSettingsFragment fragment;

    public ShareAppClickListener( MainSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // getContext() returns null once the fragment is detached, and that value goes through
        // unchanged.
        AdsManager.AdHelper.shareApp(this.fragment.getContext());
    }
}

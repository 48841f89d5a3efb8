/*
 * Tapping the terms item opens the page given by AdsManager.AdHelper.openPrivacyPolicy for the
 * host's context, the same call PrivacyClickListener makes.
 */
package app.settings;

import android.view.View;

import com.abc.launcherapp.AdsManager;

public final class   TermsClickListener implements View.OnClickListener {
    public final MainSettingsFragment host;

    public TermsClickListener(MainSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        AdsManager.AdHelper.openPrivacyPolicy(this.host.getContext());
    }
}

package app.settings;

import android.view.View;

import com.abc.launcherapp.AdsManager;

/**
 * Opens the policy page through AdsManager.AdHelper.openPrivacyPolicy, the same target the terms card uses.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final MainSettingsFragment host;

    public PrivacyClickListener(MainSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        AdsManager.AdHelper.openPrivacyPolicy(this.host.getContext());
    }
}

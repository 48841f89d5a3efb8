package app.settings;

import android.view.View;

import app.actions.ActivityLauncher;

import com.abc.launcherapp.AdsManager;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final PermissionFragment host;

    public RewardedAdClickListener(PermissionFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        // Passes AdsManager an ActivityLauncher built with 2 to run afterwards. requireActivity() must be
        // an AppCompatActivity, or the cast throws.
        AdsManager.showAdThen((androidx.appcompat.app.AppCompatActivity) host.requireActivity(), new ActivityLauncher(this, 2));
    }

}

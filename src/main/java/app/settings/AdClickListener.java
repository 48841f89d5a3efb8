package app.settings;

import android.view.View;

import com.abc.launcherapp.AdsManager;

import app.actions.TabSwitchAction;
import base.BaseActivity;

public final class AdClickListener implements View.OnClickListener {
    public final PermissionFragment fragment;

    public AdClickListener(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows the ad with no permission check first. requireActivity() must return a BaseActivity or the cast
        // throws.
        AdsManager.showAdThen(
                (BaseActivity) fragment.requireActivity(),
                new TabSwitchAction(this, 2));
    }
}

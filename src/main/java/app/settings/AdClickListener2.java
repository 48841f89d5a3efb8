package app.settings;

import android.view.View;

import com.abc.launcherapp.AdsManager;

import app.actions.PermissionLauncher;

import base.BaseActivity;

public final class AdClickListener2 implements android.view.View.OnClickListener
{
    public final PermissionFragment fragment;

    public AdClickListener2(PermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity() must return a BaseActivity or the cast throws. PermissionLauncher(this, 2) runs
        // once the ad flow ends.
        AdsManager.showAdThen((BaseActivity) fragment.requireActivity(), new PermissionLauncher(this, 2));
    }
}

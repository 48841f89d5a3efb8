/*
 * On click, shows an ad and then runs AdCallback with 2, but only when
 * launcherHelper.requestPermissionsIfNeeded returns true for the fragment's activity; otherwise
 * nothing happens.
 */
package app.settings;

import android.view.View;

import com.abc.launcherapp.AdsManager;

import ads.AdCallback;
import base.BaseActivity;

public final class ShowAdClickListener implements View.OnClickListener {
    public final ControlCenterFragment fragment;

    public ShowAdClickListener(ControlCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.launcherHelper.requestPermissionsIfNeeded(fragment.getActivity())) {
            AdsManager.showAdThen((BaseActivity) fragment.requireActivity(),
                    new AdCallback(this, 2));
        }
    }
}

package app.settings;

import android.view.View;

import app.actions.FontCustomizeAction;
import base.BaseActivity;
import com.abc.launcherapp.AdsManager;

public final class AdsRewardClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public AdsRewardClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Whatever requireActivity returns must be a BaseActivity, or the cast throws a ClassCastException.
        AdsManager.showAdThen((BaseActivity) this.fragment.requireActivity(), new FontCustomizeAction(this, 2));
    }
}

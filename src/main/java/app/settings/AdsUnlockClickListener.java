package app.settings;

import android.view.View;

import app.actions.TabOneAction;
import base.BaseActivity;
import com.abc.launcherapp.AdsManager;

public final class AdsUnlockClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public AdsUnlockClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Whatever requireActivity returns must be a BaseActivity, or the cast throws a ClassCastException.
        AdsManager.showAdThen((BaseActivity) this.fragment.requireActivity(), new TabOneAction(this, 2));
    }
}

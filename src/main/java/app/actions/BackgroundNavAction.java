package app.actions;

import app.settings.AddImageClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MoreBackgroundActivity;
import com.abc.launcherapp.activity.MoreWallpaperActivity;

import java.util.Objects;

/**
 * Runs after an ad finishes. kind 0 runs MoreBackgroundActivity's super back press. Other values
 * open MoreWallpaperActivity from the host of an AddImageClickListener, which target must then be.
 */
public final class BackgroundNavAction implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    public BackgroundNavAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                MoreBackgroundActivity.callSuperBackPressed((MoreBackgroundActivity) target);
                return;
            default:
                AddImageClickListener t = (AddImageClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.host.getContext(), MoreWallpaperActivity.class);
                t.host.startActivity(intent);
                return;
        }
    }
}

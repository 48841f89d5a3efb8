/*
 * Ad callback whose target is the listener that triggered the ad. Each branch reaches back through
 * that listener's outer activity or fragment to start the next screen. No branch calls finish, so
 * back returns to the screen that showed the ad.
 */
package app.actions;

import app.settings.AdsUpgradeClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.InfoActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.MoreBackgroundActivity;
import com.abc.launcherapp.activity.MoreWallpaperActivity;
import com.abc.launcherapp.activity.WallpaperActivity;

import java.util.Objects;

/**
 * Runs after an ad finishes. kind 0 opens InfoActivity from MainActivity, kind 1 opens
 * MoreBackgroundActivity, and other values open MoreWallpaperActivity. target must match the cast
 * of the chosen branch.
 */
public final class MoreNavigationAction implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target first, then kind, the reverse of the field order.
     */
    public MoreNavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                MainActivity.InfoClickListener t = (MainActivity.InfoClickListener) target;
                // A null target gets through the cast and throws NullPointerException here, before
                // the Intent is built.
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, InfoActivity.class);
                t.outer.startActivity(intent);
                return;
            case 1:
                WallpaperActivity.MoreClickListener t1 = (WallpaperActivity.MoreClickListener) target;
                Objects.requireNonNull(t1);
                Intent intent1 = new Intent(t1.outer, MoreBackgroundActivity.class);
                // isFrom is 0 when opened from WallpaperActivity and 1 when opened through
                // DatabaseResetAction; these are the only two values set in these files.
                intent1.putExtra("isFrom", 0);
                t1.outer.startActivity(intent1);
                return;
            default:
                AdsUpgradeClickListener t2 = (AdsUpgradeClickListener) target;
                Objects.requireNonNull(t2);
                Intent intent2 = new Intent(t2.fragment.getContext(), MoreWallpaperActivity.class);
                // The launch goes through the fragment, so the fragment must still be attached
                // when the ad finishes.
                t2.fragment.startActivity(intent2);
                return;
        }
    }
}

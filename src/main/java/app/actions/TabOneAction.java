/*
 * Ad callback and cancel listener set up by target and kind. Kind 0 moves MainActivity's pager to
 * page 1, and kind 1 replaces WallpaperActivity with MainActivity through a back-click listener.
 * Other values open MoreWallpaperActivity from a fragment.
 */
package app.actions;

import app.settings.AdsUnlockClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.MoreWallpaperActivity;
import com.abc.launcherapp.activity.WallpaperActivity;

import tasks.CancelListener;
import tasks.CancelToken;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class TabOneAction implements AdsManager.AdCallback, CancelListener {
    /**
     * onFinished reads kind; onCancel does not.
     */
    public final int kind;
    public final Object target;

    public TabOneAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cancelling with false does not interrupt a run already in progress; only runs that have not
     * started are dropped. target is always treated as a ScheduledFuture here, whatever kind is.
     */
    @Override
    public final void onCancel(CancelToken token) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ((MainActivity.NavigationItemListener) target).outer.viewPager.setCurrentItem(1);
                return;
            case 1:
                WallpaperActivity.BackClickListener t = (WallpaperActivity.BackClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, MainActivity.class);
                t.outer.startActivity(intent);
                // The screen finishes after the start, so back from MainActivity skips it.
                t.outer.finish();
                return;
            default:
                AdsUnlockClickListener t1 = (AdsUnlockClickListener) target;
                Objects.requireNonNull(t1);
                Intent intent1 = new Intent(t1.fragment.getContext(), MoreWallpaperActivity.class);
                // The launch goes through the fragment, so it needs the fragment still attached
                // after the ad.
                t1.fragment.startActivity(intent1);
                return;
        }
    }
}

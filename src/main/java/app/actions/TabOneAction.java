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
    public final int kind;
    public final Object slaves;

    public TabOneAction(Object obj, int direction) {
        this.kind = direction;
        this.slaves = obj;
    }

    /**
     * Cancelling with false does not interrupt a run already in progress; only runs that have not
     * started are dropped. slaves is always treated as a ScheduledFuture here, whatever kind is.
     */
    @Override
    public final void onCancel(CancelToken token) {
        ((ScheduledFuture) slaves).cancel(false);
    }

    @Override
    public final void onFinished() {
        // kind 0 selects pager page 1. kind 1 returns from WallpaperActivity to MainActivity and
        // finishes it. Other values open MoreWallpaperActivity from the fragment.
        switch (kind) {
            case 0:
                ((MainActivity.NavigationItemListener) slaves).outer.viewPager.setCurrentItem(1);
                return;
            case 1:
                WallpaperActivity.BackClickListener t = (WallpaperActivity.BackClickListener) slaves;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, MainActivity.class);
                t.outer.startActivity(intent);
                t.outer.finish();
                return;
            default:
                AdsUnlockClickListener t1 = (AdsUnlockClickListener) slaves;
                Objects.requireNonNull(t1);
                Intent intent1 = new Intent(t1.fragment.getContext(), MoreWallpaperActivity.class);
                t1.fragment.startActivity(intent1);
                return;
        }
    }
}

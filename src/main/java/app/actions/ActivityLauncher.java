/*
 * Packs a small action and its target into one object, choosing what to do from an integer type
 * given at construction. As an ad callback, onFinished runs after an ad ends: type 0 calls the
 * item activity's back-press helper, type 1 opens the main activity and closes the wallpaper
 * screen, and any other type opens the lock screen from a rewarded-ad listener's host. As a
 * guarded section, execute ignores the type and reschedules every stored send context. The
 * target's class must match the role being used, or the cast throws ClassCastException.
 */
package app.actions;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.AssetiveitemActivity;
import com.abc.launcherapp.activity.LockActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.WallpaperActivity;

import app.settings.RewardedAdClickListener;

import java.util.Iterator;
import java.util.Objects;

import sync.SyncGuard;

import transport.PendingEventScheduler;

import transportcontext.SendContext;

public final class ActivityLauncher implements AdsManager.AdCallback, SyncGuard.Section {
    public final int type;
    public final Object target;

    public ActivityLauncher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // Every type reaches the default branch here, so the target must be a
        // PendingEventScheduler whenever execute runs.
        switch (type) {
            default:
                PendingEventScheduler eventScheduler = (PendingEventScheduler) this.target;
                Iterator it = eventScheduler.store.loadContexts().iterator();
                while (it.hasNext()) {
                    // Each context loaded from the store is passed to the work scheduler with the
                    // fixed second argument 1; null is returned because this section yields no
                    // value.
                    eventScheduler.workScheduler.schedule((SendContext) it.next(), 1);
                }
                return null;

        }
    }

    @Override
    public final void onFinished() {
        switch (type) {
            case 0:
                AssetiveitemActivity.invokeSuperBackPressed((AssetiveitemActivity) this.target);
                return;
            case 1:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
                Objects.requireNonNull(wallpaperActivity);
                Intent intent = new Intent(wallpaperActivity, MainActivity.class);
                wallpaperActivity.startActivity(intent);
                // finish removes the wallpaper screen from the back stack, so pressing back in the
                // main activity does not return to it.
                wallpaperActivity.finish();
                return;
            default:
                RewardedAdClickListener rewardedAdClickListener = (RewardedAdClickListener) this.target;
                Objects.requireNonNull(rewardedAdClickListener);
                Intent intent2 = new Intent(rewardedAdClickListener.host.getContext(), LockActivity.class);
                rewardedAdClickListener.host.startActivity(intent2);
        }
    }
}

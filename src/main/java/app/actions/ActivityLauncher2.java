/*
 * Holds a kind code and a target object, both fixed at construction, so one callback class can
 * serve several ad-gated screens. When the ad ends, onFinished switches on kind and casts target
 * to the type that branch needs.
 */
package app.actions;

import app.settings.AdsThemeClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.AssetiveitemActivity;
import com.abc.launcherapp.activity.InfoActivity;
import com.abc.launcherapp.activity.Permission1Activity;
import com.abc.launcherapp.activity.WallpaperActivity;

import java.util.Objects;

/**
 * Runs after an ad finishes. kind 0 runs InfoActivity's super back press, kind 1 replaces
 * WallpaperActivity with Permission1Activity, and other values open AssetiveitemActivity. target
 * must match the cast of the chosen branch.
 */
public final class ActivityLauncher2 implements AdsManager.AdCallback {
    /**
     * Values other than 0 and 1 are not rejected; they all take the default branch.
     */
    public final int kind;
    /**
     * Kept as Object. A target of the wrong type for the chosen branch throws ClassCastException
     * only when onFinished runs.
     */
    public final Object target;

    public ActivityLauncher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                InfoActivity.invokeSuperOnBackPressed((InfoActivity) target);
                return;
            case 1:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) target;
                // A null target passes the cast above and fails here with NullPointerException,
                // before any activity is started.
                Objects.requireNonNull(wallpaperActivity);
                wallpaperActivity.startActivity(new Intent(wallpaperActivity, Permission1Activity.class));
                // finish comes after startActivity, so WallpaperActivity closes and back does not
                // return to it.
                wallpaperActivity.finish();
                return;
            default:
                AdsThemeClickListener t = (AdsThemeClickListener) target;
                Objects.requireNonNull(t);
                // The Intent is built from the host fragment's activity, but it is started through
                // the fragment itself.
                Intent intent = new Intent(t.host.getActivity(), AssetiveitemActivity.class);
                intent.putExtra("name", "Assetive_Touch");
                t.host.startActivity(intent);
                return;
        }
    }
}

/*
 * Ad callback that performs the navigation held back while an ad shows. The stored kind decides
 * which screen opens, and the stored target supplies the screen or listener to start it from.
 */
package app.actions;

import app.settings.AdsSettingsClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.AssetiveitemActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.MoreWallpaperActivity;
import com.abc.launcherapp.activity.WallpaperActivity;

import java.util.Objects;

/**
 * Runs after an ad finishes. kind 0 opens MoreWallpaperActivity from MainActivity, kind 1 replaces
 * WallpaperActivity with MainActivity, and other values open AssetiveitemActivity. target must
 * match the cast of the branch that kind selects.
 */
public final class NavigationClickAction implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    /**
     * The same kind and target are used for the life of the object; nothing resets them.
     */
    public NavigationClickAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // target must be the MainActivity itself, not one of its listeners.
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, MoreWallpaperActivity.class));
                return;
            case 1:
                WallpaperActivity.NavClickListener t = (WallpaperActivity.NavClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, MainActivity.class);
                t.outer.startActivity(intent);
                // WallpaperActivity finishes after starting MainActivity, so it leaves the back
                // stack.
                t.outer.finish();
                return;
            default:
                AdsSettingsClickListener t1 = (AdsSettingsClickListener) target;
                Objects.requireNonNull(t1);
                Intent intent1 = new Intent(t1.host.getActivity(), AssetiveitemActivity.class);
                // The same AssetiveitemActivity is opened with name "Notification" here,
                // "Assetive_Touch" in ActivityLauncher2 and "Time" in TabSwitchAction.
                intent1.putExtra("name", "Notification");
                t1.host.startActivity(intent1);
                return;
        }
    }
}

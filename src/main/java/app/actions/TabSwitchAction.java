/*
 * Ad callback that, when the ad ends, moves MainActivity's pager to page 3 for kind 0 or replaces
 * WallpaperActivity with Permission1Activity for kind 1. Other kinds open AssetiveitemActivity
 * with name "Time".
 */
package app.actions;

import app.settings.AdClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.AssetiveitemActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.Permission1Activity;
import com.abc.launcherapp.activity.WallpaperActivity;

import java.util.Objects;

public final class TabSwitchAction implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    public TabSwitchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ((MainActivity.NavigationItemListener) target).outer.viewPager.setCurrentItem(3);
                return;
            case 1:
                WallpaperActivity.NavClickListener t = (WallpaperActivity.NavClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, Permission1Activity.class);
                t.outer.startActivity(intent);
                // finish follows startActivity so the wallpaper screen closes and back skips it.
                t.outer.finish();
                return;
            default:
                AdClickListener t1 = (AdClickListener) target;
                Objects.requireNonNull(t1);
                // The Intent takes the fragment's activity as its context, but the launch goes
                // through the fragment.
                Intent intent1 = new Intent(t1.fragment.getActivity(), AssetiveitemActivity.class);
                intent1.putExtra("name", "Time");
                t1.fragment.startActivity(intent1);
                return;
        }
    }
}

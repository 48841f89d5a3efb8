/*
 * Ad callback whose kind 0 moves MainActivity's view pager to page 0. Any other kind replaces
 * WallpaperActivity with Permission2Activity, closing it after the start.
 */
package app.actions;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.Permission2Activity;
import com.abc.launcherapp.activity.WallpaperActivity;

import tasks.CancelListener;
import tasks.CancelToken;
import completion.TaskFinisher;

import java.util.Objects;

/**
 * Also a CancelListener. onCancel ignores kind and completes the TaskFinisher.Callback held in
 * target.
 */
public final class TabZeroAction implements AdsManager.AdCallback, CancelListener {
    public final int kind;
    public final Object target;

    public TabZeroAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(CancelToken token) {
        // If target is not a TaskFinisher.Callback, this throws ClassCastException, so an instance
        // built for onFinished cannot serve as a cancel listener.
        TaskFinisher.Callback callback = (TaskFinisher.Callback) target;
        callback.complete();
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ((MainActivity.NavigationItemListener) target).outer.viewPager.setCurrentItem(0);
                return;
            default:
                WallpaperActivity.NavClickListener t = (WallpaperActivity.NavClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, Permission2Activity.class);
                t.outer.startActivity(intent);
                // Finishing after the start keeps WallpaperActivity out of the back stack.
                t.outer.finish();
                return;
        }
    }
}

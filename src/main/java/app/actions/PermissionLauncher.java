/*
 * Bundles several small callbacks behind one class, choosing the action by the type passed to the
 * constructor. onSuccess takes the token string from account token data and hands it to an
 * executor-backed token callback, whatever the type. onFinished, run after an ad, calls the
 * customize activity's back-press helper for type 0, opens the first permission screen and closes
 * the wallpaper screen for type 1, and otherwise starts the system screen for setting a new
 * password from a fragment held by an ad click listener.
 */
package app.actions;

import account.TokenData;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;
import com.abc.launcherapp.activity.Permission1Activity;
import com.abc.launcherapp.activity.WallpaperActivity;

import app.settings.AdClickListener2;

import tasks.SuccessListener;

import tokens.ExecutorTokenCallback;
import tokens.TokenProvider;

import java.util.Objects;

public final class PermissionLauncher implements AdsManager.AdCallback, SuccessListener {
    public final int type;
    public final Object target;

    public PermissionLauncher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object object) {
        TokenProvider.Callback callback = (TokenProvider.Callback) this.target;
        String token = ((TokenData) object).token;
        ExecutorTokenCallback tokenCallback = (ExecutorTokenCallback) callback;
        tokenCallback.onToken(token);
    }

    @Override
    public final void onFinished() {
        switch (type) {
            case 0:
                CustomizeActivity.invokeSuperBackPressed((CustomizeActivity) this.target);
                return;
            case 1:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
                Objects.requireNonNull(wallpaperActivity);
                Intent intent = new Intent(wallpaperActivity, Permission1Activity.class);
                wallpaperActivity.startActivity(intent);
                wallpaperActivity.finish();
                return;
            default:
                AdClickListener2 adClickListener2 = (AdClickListener2) this.target;
                // SET_NEW_PASSWORD is the standard Android action that asks the user to choose a
                // new screen lock.
                adClickListener2.fragment.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
        }
    }
}

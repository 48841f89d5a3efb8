package callbacks;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.StartActivity;

import java.util.Objects;

/**
 * Runs after an ad finishes: opens MainActivity from StartActivity once a default wallpaper has been
 * set (callers pass kind 2); slaves must be the StartActivity.
 */
public final class ActionCallback implements AdsManager.AdCallback {
    public final Object slaves;

    public ActionCallback(Object obj, int direction) {
        this.slaves = obj;
    }

    @Override
    public final void onFinished() {
        StartActivity startActivity = (StartActivity) slaves;
        Objects.requireNonNull(startActivity);
        startActivity.startActivity(new Intent(startActivity, MainActivity.class));
    }
}

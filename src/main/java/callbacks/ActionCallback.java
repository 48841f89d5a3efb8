package callbacks;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.StartActivity;

import java.util.Objects;

/**
 * Runs after an ad finishes: opens MainActivity from StartActivity once a default wallpaper has been
 * set (callers pass kind 2); target must be the StartActivity.
 */
public final class ActionCallback implements AdsManager.AdCallback {
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onFinished() {
        StartActivity startActivity = (StartActivity) target;
        Objects.requireNonNull(startActivity);
        startActivity.startActivity(new Intent(startActivity, MainActivity.class));
    }
}

package actions;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.Permission2Activity;

import java.util.Objects;

/**
 * Runs after an ad once notification access is granted: opens MainActivity and closes the
 * permission screen, so back does not return to it.
 */
public final class Permission2ResumeCallback implements AdsManager.AdCallback {
    public final Object target;

    public Permission2ResumeCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onFinished() {
        Permission2Activity activity = (Permission2Activity) target;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

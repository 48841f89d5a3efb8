package callbacks;

import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.Permission1Activity;
import com.abc.launcherapp.activity.Permission2Activity;

import java.util.Objects;

/**
 * Runs after an ad once the overlay permission is held (kind 0 when it already was at onCreate,
 * kind 1 when it was granted in settings): the next step is the notification-access screen, or
 * MainActivity when that access is held too. The permission screen closes, so back does not return
 * to it.
 */
public final class Permission1ResumeCallback implements AdsManager.AdCallback {
    public final Object target;

    public Permission1ResumeCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onFinished() {
        Permission1Activity activity = (Permission1Activity) target;
        Objects.requireNonNull(activity);
        boolean notificationAccess = NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName());
        Class<?> next = notificationAccess ? MainActivity.class : Permission2Activity.class;
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}

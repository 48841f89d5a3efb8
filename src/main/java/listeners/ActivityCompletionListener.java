package listeners;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.SplashActivity;

/**
 * Completion of the splash screen's anonymous sign-in. A signed-in user reads the remote settings,
 * as an already signed-in one does; a failed or cancelled sign-in is handled by the failure and
 * cancel listeners.
 */
public final class ActivityCompletionListener implements CompleteListener {
    public final SplashActivity activity;

    public ActivityCompletionListener(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(tasks.Job task) {
        if (task.isSuccessful()) {
            AdsManager.initDatabase(activity);
        }
    }
}

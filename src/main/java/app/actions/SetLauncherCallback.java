/*
 * Handles a failed token request and the end of an ad for the set-launcher screen. On failure the
 * exception message, which may be null, is posted to the token callback's executor in a
 * SinkRunnable for its sink with the fixed argument 1; when the ad finishes, the activity's
 * back-press helper runs.
 */
package app.actions;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.SetLauncherActivity;

import runnables.SinkRunnable;

import listeners.FailureListener;

import tokens.ExecutorTokenCallback;
import tokens.TokenProvider;

public final class SetLauncherCallback implements AdsManager.AdCallback, FailureListener {
    public final Object target;

    public SetLauncherCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        TokenProvider.Callback callback = (TokenProvider.Callback) this.target;
        String message = exception.getMessage();
        ExecutorTokenCallback tokenCallback = (ExecutorTokenCallback) callback;
        tokenCallback.executor.execute(new SinkRunnable(tokenCallback.sink, message, 1));
    }

    @Override
    public final void onFinished() {
        SetLauncherActivity.invokeSuperOnBackPressed((SetLauncherActivity) this.target);
    }
}

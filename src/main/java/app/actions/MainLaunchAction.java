/*
 * Serves two roles depending on what the target is: as a success listener it turns a token result
 * into a string and passes it to a token callback, and as an ad callback it moves from the second
 * permission screen to the main activity. The target is cast inside each method, so an instance
 * works only in the role matching its target; the other method throws ClassCastException.
 */
package app.actions;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.Permission2Activity;

import java.util.Objects;

import results.TokenResult;

import tasks.SuccessListener;

import tokens.ExecutorTokenCallback;
import tokens.TokenProvider;

public final class MainLaunchAction implements AdsManager.AdCallback, SuccessListener {
    public final Object target;

    public MainLaunchAction(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object object) {
        TokenProvider.Callback callback = (TokenProvider.Callback) this.target;
        TokenResult tokenResult = (TokenResult) object;
        String token = tokenResult.getToken();
        // The callback must be an ExecutorTokenCallback, which receives the plain token string.
        ExecutorTokenCallback tokenCallback = (ExecutorTokenCallback) callback;
        tokenCallback.onToken(token);
    }

    @Override
    public final void onFinished() {
        Permission2Activity.NextClickListener listener = (Permission2Activity.NextClickListener) this.target;
        Objects.requireNonNull(listener);
        Intent intent = new Intent(listener.activity, MainActivity.class);
        listener.activity.startActivity(intent);
        // finish closes the permission screen so it is not left behind the main activity.
        listener.activity.finish();
    }
}

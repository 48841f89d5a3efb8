/*
 * A Runnable that holds two untyped payloads and picks its action from mode. Mode 0 treats them as
 * a load request and its future, and cancels the future with interruption while the request's
 * result state is still Loading. Any other mode treats them as a string key and value and writes
 * them through apply(), which saves to disk in the background, into a SharedPreferences instance
 * held in y_2.b.
 */
package app.action;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import n2.LoadState;
import qa.LoadFuture;

import java.util.concurrent.Future;

public final class PendingAction implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public void run() {
        switch(this.mode) {
            case 0:
                LoadRequest request = (LoadRequest)this.first;
                Future future = (LoadFuture)this.second;
                // This tests the request's own result state, not the future's, so a load that has
                // already ended is left alone.
                if (request.resultFuture.state instanceof LoadState.Loading) {
                    future.cancel(true);
                }

                return;
            default:
                String key = (String)this.first;
                String value = (String)this.second;
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(value, "$value");
                if (!com.facebook.appevents.y_2.c.get()) {
                    com.facebook.appevents.y_2.a.a();
                }

                SharedPreferences prefs = com.facebook.appevents.y_2.b;
                if (prefs != null) {
                    prefs.edit().putString(key, value).apply();
                } else {
                    // This call always throws, so the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
        }
    }

    /**
     * The payloads come first and mode last; the casts in run only hold if the payload types match
     * the mode chosen here.
     */
    public PendingAction(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}

// Stand-in for Google Mobile Ads' AppOpenAd and its load callback a_3 (not served), under the obfuscated
// names the code uses: a is load, b setFullScreenContentCallback, c show. There is no ad service, so
// every load reports failure on the main thread and no ad object is ever made.
package b7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.AdContentCallback;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, z6.e_2 request, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.n(new z6.j_2(3, "No ad service: no ad for " + adUnitId)));
    }

    public abstract void b(AdContentCallback callback);

    public abstract void c(Activity activity);

    public abstract static class a_3 {
        public abstract void n(z6.j_2 error);

        public abstract void p(Object ad);
    }
}

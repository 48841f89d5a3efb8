// Stand-in for Google Mobile Ads' InterstitialAd (not served), under the obfuscated name the code uses:
// a is load, b setFullScreenContentCallback, d show. There is no ad service, so every load reports
// failure on the main thread and no ad object is ever made.
package j7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.AdContentCallback;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, z6.e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.n(new z6.j_2(3, "No ad service: no ad for " + adUnitId)));
    }

    public abstract void b(AdContentCallback callback);

    public abstract void d(Activity activity);
}

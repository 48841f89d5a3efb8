// Stand-in for Google Mobile Ads' base ad view (not served), under the name the code uses. With no ad
// service, a load reports failure to its listener on the main thread.
package content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {
    protected ContentListener listener;

    public ContentView(Context context) {
        super(context);
    }

    public void setAdListener(ContentListener listener) {
        this.listener = listener;
    }

    /** With no ad service, a load tells its listener, if any, that no ad came. */
    public static void reportNoFill(ContentListener l, String adUnitId) {
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onTransitionEnd(new ContentTransition(3, "No ad service: no ad for " + adUnitId)));
        }
    }
}

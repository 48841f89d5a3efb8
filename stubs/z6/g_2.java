// Stand-in for Google Mobile Ads' AdView (not served), under the obfuscated name the code uses: a banner
// load (a) reports failure, as there is no ad service.
package z6;

import android.content.Context;

public class g_2 extends content.ContentView {
    public f_2 adSize;
    public String adUnitId;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        this.adSize = size;
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void a(e_2 request) {
        reportNoFill(listener, adUnitId);
    }
}

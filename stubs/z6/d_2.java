// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (not served), under the obfuscated names
// the code uses, including the members its inlined forNativeAd / withNativeAdOptions / loadAd reach
// (builder.b.Y2 / K2, loader.a / b / c.x1). With no ad service, a native load reports failure to the
// ad listener.
package z6;

import android.content.Context;
import android.os.RemoteException;

import content.ContentListener;

public class d_2 {
    public final RequestMaker a;
    public final Context b;
    public final Service c;

    d_2(Context context, Service service) {
        this.a = new RequestMaker();
        this.b = context;
        this.c = service;
    }

    /** Turns a request into what the ad service is sent. */
    public static final class RequestMaker {
        public g7.e2_2 a(Context context, g7.e2_2 request) {
            return request;
        }
    }

    /** The loader's side of the ad service: holds what the builder set. */
    public static final class Service {
        public final String adUnitId;
        public m8.q10 nativeListener;
        public m8.cs options;
        public ContentListener adListener;

        Service(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void Y2(m8.q10 listener) throws RemoteException {
            this.nativeListener = listener;
        }

        public void K2(m8.cs options) throws RemoteException {
            this.options = options;
        }

        public void x1(g7.e2_2 request, int count) throws RemoteException {
            content.ContentView.reportNoFill(adListener, adUnitId);
        }
    }

    public static class a_2 {
        public final Service b;
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.b = new Service(adUnitId);
        }

        public a_2 b(ContentListener listener) {
            b.adListener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(context, b);
        }
    }
}

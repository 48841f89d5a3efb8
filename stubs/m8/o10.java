// Stand-in for Google Mobile Ads' native ad implementation (not served), under the obfuscated name the
// code uses: a holds the texts and media, c the icon.
package m8;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public class o10 extends n7.b_2 {
    public Assets a = new Assets();
    public Icon c;
    public Double starRating;

    @Override
    public Double a() {
        return starRating;
    }

    public static class Assets {
        public String headline, body, callToAction, price, store, advertiser;
        public Object media;

        public String s() throws RemoteException { return headline; }
        public String n() throws RemoteException { return body; }
        public String k() throws RemoteException { return callToAction; }
        public String p() throws RemoteException { return price; }
        public String x() throws RemoteException { return store; }
        public String m() throws RemoteException { return advertiser; }
        public Object i() throws RemoteException { return media; }
    }

    public static class Icon {
        public Drawable b;
    }
}

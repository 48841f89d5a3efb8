// Stand-in for FirebaseApp (served, but with no google-services values it makes no app), under the name the code uses: initialize makes the default app
// once.
package core;

import android.content.Context;

public class AppInstance {
    private static AppInstance defaultApp;
    public final Context context;

    private AppInstance(Context context) {
        this.context = context;
    }

    public static synchronized AppInstance initialize(Context context) {
        if (defaultApp == null) defaultApp = new AppInstance(context.getApplicationContext());
        return defaultApp;
    }

    public static synchronized AppInstance getInstance() {
        return defaultApp;
    }
}

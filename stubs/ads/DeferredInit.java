// Stand-in for Google Mobile Ads' secondary-executor initialization task (not served).
package ads;

import android.content.Context;

public final class DeferredInit implements Runnable {
    public final AdSettingsManager manager;
    public final Context context;

    public DeferredInit(AdSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeNow(context, adinit.InitListener.INSTANCE);
    }
}

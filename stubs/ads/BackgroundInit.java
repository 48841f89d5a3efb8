// Stand-in for Google Mobile Ads' background-thread initialization task (not served).
package ads;

import android.content.Context;

public final class BackgroundInit implements Runnable {
    public final AdSettingsManager manager;
    public final Context context;

    public BackgroundInit(AdSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeNow(context, adinit.InitListener.INSTANCE);
    }
}

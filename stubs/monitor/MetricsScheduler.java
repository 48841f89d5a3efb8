// Stand-in for the Facebook SDK's ANR detector, whose executor and task facebook-core keeps
// private: the task checks this process for an "application not responding" error (handed on to
// facebook-core).
package monitor;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.anrreport.ANRDetector;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MetricsScheduler {
    public static final MetricsScheduler INSTANCE = new MetricsScheduler();
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable task = () -> ANRDetector.checkProcessError(
            (ActivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
}

// Stand-in for Play services' main-thread task executor (served, but the app reaches its private internals), under the name the code uses.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutors {
    public static final JobExecutor mainThread = new JobExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}

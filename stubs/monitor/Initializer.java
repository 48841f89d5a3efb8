// Stand-in for the state of the Facebook SDK's ANR reporting, which facebook-core keeps private:
// whether it has started, and sending the stored reports (handed on to facebook-core).
package monitor;

import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Initializer {
    public static final Initializer INSTANCE = new Initializer();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void sendReports() {
        ANRHandler.sendANRReports();
    }
}

// Stand-in for the Facebook SDK's settings as its ANR reporting reads them (handed on to
// facebook-core's FacebookSdk): whether app events are logged on their own.
package sdk;

import com.facebook.FacebookSdk;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public static boolean isReportingEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}

/*
 * Maps small integer codes to HTTP/2 error wire values and names, to stream reset reason names and
 * to path operation names, and adds a string-joining helper and a zero check. The shared INSTANCE
 * also serves as a feature callback: when the feature is reported enabled, it starts monitoring
 * once, sending reports if the device allows it and scheduling the metrics task. The code helpers
 * number their codes from 1 upward, so zero matches none of their cases.
 */
package app.http2;

import com.facebook.internal.FeatureManager;

import errors.ExceptionUtils;

import java.util.concurrent.TimeUnit;

import monitor.Initializer;
import monitor.MetricsScheduler;

import sdk.DeviceInfo;

import util.EnumCodes;

/**
 * Also serves as the FeatureManager.Callback through the shared INSTANCE.
 */
public final class Http2Names implements FeatureManager.Callback {
    /**
     * The class holds no fields, so this shared instance carries no state of its own.
     */
    public static final Http2Names INSTANCE = new Http2Names();

    /**
     * Appends the four strings in order and returns the whole builder content, including any text
     * it held before the call.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    // Throws a NullPointerException naming the parameter when the value is zero.
    public static void checkNotZero(int value, String name) {
        if (value == 0) {
            NullPointerException e = new NullPointerException(ExceptionUtils.nullParameterMessage(name));
            ExceptionUtils.trimStackTrace(e, ExceptionUtils.class.getName());
            throw e;
        }
    }

    // Starts the monitoring once, when the feature is reported as enabled.
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            Initializer initializer = Initializer.INSTANCE;
            synchronized (Initializer.class) {
                // getAndSet flips the shared flag inside the Initializer class lock, so only the
                // first enabled callback runs the start-up; later calls see true and skip it.
                if (!Initializer.started.getAndSet(true)) {
                    DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                    if (DeviceInfo.isReportingEnabled()) {
                        Initializer.sendReports();
                    }
                    MetricsScheduler scheduler = MetricsScheduler.INSTANCE;
                    // Starts the metrics task at once, then repeats it every 500 milliseconds.
                    MetricsScheduler.executor.scheduleAtFixedRate(MetricsScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Asks EnumCodes for 11 codes, the same count that httpCode and errorCodeName handle.
     */
    public static int[] errorCodeValues() {
        return EnumCodes.ordinals(11);
    }

    // Maps an error code ordinal to its HTTP/2 wire value.
    public static int httpCode(int errorCode) {
        // Codes 1 to 4 give 0 to 3 and codes 5 to 11 give 7 to 13, so 4 to 6 are never returned;
        // for example code 6, CANCEL in errorCodeName, gives 8.
        if (errorCode == 1) {
            return 0;
        }
        if (errorCode == 2) {
            return 1;
        }
        if (errorCode == 3) {
            return 2;
        }
        if (errorCode == 4) {
            return 3;
        }
        if (errorCode == 5) {
            return 7;
        }
        if (errorCode == 6) {
            return 8;
        }
        if (errorCode == 7) {
            return 9;
        }
        if (errorCode == 8) {
            return 10;
        }
        if (errorCode == 9) {
            return 11;
        }
        if (errorCode == 10) {
            return 12;
        }
        // Any value outside 1 to 11 reaches throw null, which raises a NullPointerException
        // instead of returning.
        if (errorCode != 11) {
            throw null;
        }
        return 13;
    }

    /**
     * Reason 1 names a server reset and 2 names every other reason; any other value raises a
     * NullPointerException through throw null.
     */
    public static String resetReasonName(int reason) {
        if (reason == 1) {
            return "SERVER_RESET";
        }
        if (reason != 2) {
            throw null;
        }
        return "OTHER";
    }

    /**
     * Uses the same 1 to 11 numbering as httpCode, so a code's name and its wire value line up.
     */
    public static String errorCodeName(int errorCode) {
        if (errorCode == 1) {
            return "NO_ERROR";
        }
        if (errorCode == 2) {
            return "PROTOCOL_ERROR";
        }
        if (errorCode == 3) {
            return "INTERNAL_ERROR";
        }
        if (errorCode == 4) {
            return "FLOW_CONTROL_ERROR";
        }
        if (errorCode == 5) {
            return "REFUSED_STREAM";
        }
        if (errorCode == 6) {
            return "CANCEL";
        }
        if (errorCode == 7) {
            return "COMPRESSION_ERROR";
        }
        if (errorCode == 8) {
            return "CONNECT_ERROR";
        }
        if (errorCode == 9) {
            return "ENHANCE_YOUR_CALM";
        }
        if (errorCode == 10) {
            return "INADEQUATE_SECURITY";
        }
        if (errorCode == 11) {
            return "HTTP_1_1_REQUIRED";
        }
        // Unknown codes, zero included, give the four-letter text "null", not a null reference.
        return "null";
    }

    /**
     * Names the five path combination operations for codes 1 to 5; other codes give the text
     * "null".
     */
    public static String pathOpName(int op) {
        if (op == 1) {
            return "MERGE";
        }
        if (op == 2) {
            return "ADD";
        }
        if (op == 3) {
            return "SUBTRACT";
        }
        if (op == 4) {
            return "INTERSECT";
        }
        if (op == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }
}

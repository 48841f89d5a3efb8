package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.launcher.utils.OffsetListener;

/**
 * Hands each battery change on to the listener as the charge in percent and whether the battery is
 * charging (or full while plugged in).
 */
public final class CallbackBroadcastReceiver extends BroadcastReceiver {
    public final OffsetListener listener;

    public CallbackBroadcastReceiver(OffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        listener.onOffsetChanged(level * 100f / scale, charging);
    }
}

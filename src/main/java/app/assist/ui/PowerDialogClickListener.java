/*
 * Opens the system power menu through the accessibility service's global action when that service
 * is enabled; otherwise it opens accessibility settings. Either way, message 0 is posted to the
 * service's handler 626 ms later.
 */
package app.assist.ui;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;

import android.view.View;

import com.abc.launcherapp.service.AccessibilityServiceExt;
import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

public final class PowerDialogClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public PowerDialogClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (!service.isAccessibilityServiceEnabled()) {
            service.openAccessibilitySettings();
        } else {

            // The boolean result of performGlobalAction is ignored, so a refused action looks the
            // same as a successful one here.
            AccessibilityServiceExt.instance.performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
        }
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }

}

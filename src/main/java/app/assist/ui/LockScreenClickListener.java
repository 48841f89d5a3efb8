/*
 * Locks the screen through the accessibility service's global action when that service is enabled;
 * otherwise it opens accessibility settings. In both cases message 0 is posted to the service's
 * handler 626 ms later from the service's timer.
 */
package app.assist.ui;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN;

import android.view.View;

import com.abc.launcherapp.service.AccessibilityServiceExt;
import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

public final class LockScreenClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public LockScreenClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (!service.isAccessibilityServiceEnabled()) {
            service.openAccessibilitySettings();
        } else {

            // The static instance is read only after the enabled check has passed.
            AccessibilityServiceExt.instance.performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
        }
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }

}

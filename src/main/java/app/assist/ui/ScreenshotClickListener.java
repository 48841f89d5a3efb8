/*
 * Takes a screenshot through the accessibility service's global action when that service is
 * enabled; otherwise it opens accessibility settings. Then message 0 is posted to the service's
 * handler from the timer.
 */
package app.assist.ui;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT;

import android.view.View;

import com.abc.launcherapp.service.AccessibilityServiceExt;
import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

public final class ScreenshotClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public ScreenshotClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        if (!service.isAccessibilityServiceEnabled()) {
            service.openAccessibilitySettings();
        } else {

            AccessibilityServiceExt.instance.performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT );
        }
        // The delay is 100 ms here, shorter than the 626 ms the other menu actions use.
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 100);
    }

}

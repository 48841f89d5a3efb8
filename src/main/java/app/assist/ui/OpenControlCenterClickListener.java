/*
 * Starts SetLauncherActivity in a new task with the static openControlCenter flag raised, then
 * posts message 0 to the service's handler after 626 ms.
 */
package app.assist.ui;

import android.content.Intent;
import android.view.View;

import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

public final class OpenControlCenterClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public OpenControlCenterClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        // Set before startActivity, so the flag is already true when the home screen resumes.
        AssistiveTouchService.openControlCenter = true;
        Intent intent = new Intent(service, SetLauncherActivity.class);
        // NEW_TASK is needed because the start comes from a service, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);

        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }

}

/*
 * Starts SetLauncherActivity in a new task after raising the static openNotifications flag, then
 * posts message 0 to the service's handler 626 ms later through the service's timer.
 */
package app.assist.ui;

import android.content.Intent;
import android.view.View;

import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

 public final class OpenNotificationsClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public OpenNotificationsClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Sets openNotifications, not the openControlCenter flag, before the home screen is
        // started.
        AssistiveTouchService.openNotifications = true;
        Intent intent = new Intent( service, SetLauncherActivity.class);
        // NEW_TASK is needed because the intent starts from the service's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);


        // startActivity returns without waiting for the activity, so the 626 ms count begins right
        // away.
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }
}

/*
 * Opens SetLauncherActivity from the floating menu. Unlike the control-center and notifications
 * entries, it sets neither static open flag. Message 0 goes to the service's handler 626 ms later
 * through the service's timer.
 */
package app.assist.ui;

import android.content.Intent;
import android.view.View;

import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

/**
 * Brings SetLauncherActivity forward from the service. NEW_TASK is needed outside an activity context.
 */
public final class OpenMainClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public OpenMainClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(service, SetLauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service. startActivity(intent);

        // The delay runs on the timer's thread. Only the handler message reaches the service.
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }

}

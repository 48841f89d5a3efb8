/*
 * Opens the app that handles image capture when its menu entry is clicked, then posts empty
 * message 0 to the service's handler 626 ms later from the service's timer.
 */
package app.assist.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

public final class CameraClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public CameraClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        // This intent only finds the capture app. What starts is that app's normal launch entry,
        // not an image-capture request.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no capture app, or none with a launch intent, nothing opens; the menu still closes.
        ComponentName camera = intent.resolveActivity(service.getPackageManager());
        Intent launch = camera == null ? null : service.getPackageManager().getLaunchIntentForPackage(camera.getPackageName());
        if (launch != null) service.startActivity(launch);

        // Scheduled whether or not an app opened. The timer task itself only sends message 0 to
        // the handler.
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }

}

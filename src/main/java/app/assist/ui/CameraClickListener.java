package app.assist.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

/**
 * Launches the app that handles ACTION_IMAGE_CAPTURE through its package launch intent, not the
 * capture intent itself.
 */
public final class CameraClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public CameraClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        service.startActivity(service.getPackageManager().getLaunchIntentForPackage(intent.resolveActivity(service.getPackageManager()).getPackageName()));

        // Message 0 goes to handler after 626 ms, from the Timer thread.
        service. timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.handler.sendEmptyMessage(0);
            }
        }, 626);
    }

}

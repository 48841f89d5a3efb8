/*
 * Timer task that sends the service's handler a message whose what is 2, taken from obtainMessage
 * so a pooled Message is reused.
 */
package app.assist.ui;

import android.os.Message;

import com.abc.launcherapp.service.AssistiveTouchService;

import java.util.TimerTask;

public final class DismissScreenshotTask extends TimerTask {

    public final AssistiveTouchService service;
    public DismissScreenshotTask(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Message message = service. handler.obtainMessage();
        message.what = 2;
        service. handler.sendMessage(message);
    }
}

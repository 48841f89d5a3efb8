/*
 * Handles touches on the lock page's flashlight button: a press grows it to 1.5 times its size,
 * and a release shrinks it back and toggles the torch. The on/off state lives in the
 * TorchController held by the LockScreenService that owner.host must be. That controller's
 * callback also updates torchOn when the torch changes by other means. The button's icon and
 * background are switched before the camera call is made.
 */
package app.lockscreen;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.LockScreen.theme.LockHomePage;
import com.abc.launcherapp.LockScreen.theme.LockScreenService;

public final class FlashlightTouchListener implements View.OnTouchListener {

    public final LockHomePage owner;

    public FlashlightTouchListener(LockHomePage owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.animateScale(owner.flashlightButton, 1.0f, 1.5f, 1.0f, 1.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.animateScale(owner.flashlightButton, 1.5f, 1.0f, 1.5f, 1.0f);
            // The branch is chosen by the stored flag, not by the image the button currently
            // shows.
            if (!((LockScreenService) owner.host).torch.torchOn) {
                owner.flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_on);
                owner.flashlightButton.setBackgroundResource(R.drawable.lock_home_flashlight_button_shape);
                TorchController torch = ((LockScreenService) owner.host).torch;
                try {
                    CameraManager cameraManager = torch.cameraManager;
                    // torchOn changes only after setTorchMode returns. On CameraAccessException
                    // the flag keeps the old state and the catch puts the button back to it.
                    if (cameraManager != null) {
                        // Uses the first id from getCameraIdList, which is the same camera whose
                        // changes TorchController tracks.
                        cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], true);
                        torch.torchOn = true;
                    }
                } catch (CameraAccessException e) {
                    Log.e("FlashLightProvider", e.toString());
                    // The torch stayed off, so the button goes back to showing off.
                    owner.flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_off);
                    owner.flashlightButton.setBackgroundResource(R.drawable.lock_home_button_shape);
                }
            } else {
                // Switching off updates the button first, and on CameraAccessException it only
                // prints the stack trace.
                owner.flashlightButton.setImageResource(R.drawable.ios11_control_center_flashlight_off);
                owner.flashlightButton.setBackgroundResource(R.drawable.lock_home_button_shape);
                TorchController torch = ((LockScreenService) owner.host).torch;
                try {
                    CameraManager cameraManager = torch.cameraManager;
                    if (cameraManager != null) {
                        cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], false);
                        torch.torchOn = false;
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returning true consumes every event, which keeps the ACTION_UP that follows an
        // ACTION_DOWN coming to this listener.
        return true;
    }
}

/*
 * Turns the torch on by posting TorchOnRunnable to the service's handler, or off directly in the
 * click, depending on the service's shared torchOff flag.
 */
package app.assist.ui;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.abc.launcherapp.service.AssistiveTouchService;

/**
 * Toggles the torch. torchOff true means the next click turns it on.
 */
public final class TorchToggleClickListener implements View.OnClickListener{

    public final AssistiveTouchService service;
    public TorchToggleClickListener(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {

        if (service.torchOff) {
            // torchOff is cleared only after the posted runnable succeeds, so until it runs
            // further clicks still take this branch.
            TorchOnRunnable torchOnRunnable = new TorchOnRunnable(service);
            service. handler.post(torchOnRunnable);
        } else {

            try {
                CameraManager cameraManager = (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
                // With no camera manager, nothing changes and torchOff keeps its value.
                if (cameraManager != null) {
                    // Uses the first reported camera id, the same one TorchOnRunnable switches on.
                    String cameraID = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraID, false);
                    service. torchOff = true;
                }
            } catch (CameraAccessException e) {
                // On a camera access error torchOff stays false, so the next click tries to turn
                // the torch off again.
                e.printStackTrace();
            }
        }
    }

}

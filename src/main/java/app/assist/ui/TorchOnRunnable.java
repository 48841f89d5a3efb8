package app.assist.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.widget.Toast;

import com.abc.launcherapp.service.AssistiveTouchService;

/**
 * Turns the torch on after checking for a flash. On success it clears torchOff, so the next toggle
 * turns the torch off.
 */
public final class TorchOnRunnable implements Runnable{

    public final AssistiveTouchService service;
    public TorchOnRunnable(AssistiveTouchService service) {
        this.service = service;
    }

    @Override
    public void run() {

            if (!service.getApplication().getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

                Toast.makeText(service.getApplicationContext(), "Flash not Availble", Toast.LENGTH_SHORT).show();

            } else {
                CameraManager cameraManager = (CameraManager) service.getSystemService(Context.CAMERA_SERVICE);
                try {
                    // Uses the first camera ID listed. An empty list throws
                    // ArrayIndexOutOfBoundsException, which this catch does not cover.
                    String cameraID = cameraManager.getCameraIdList()[0];
                    cameraManager.setTorchMode(cameraID, true);
                    // Skipped when setTorchMode throws, so torchOff stays true and the next click
                    // tries to turn the torch on again.
                    service.torchOff = false;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    Toast.makeText(service.getApplicationContext(), "Flash is busy", Toast.LENGTH_SHORT).show();
                }
            }
    }
}

/*
 * Keeps torchOn in step with the system torch state of the device's first camera. The constructor
 * fetches the CameraManager and registers a TorchCallback that copies each reported mode for that
 * camera into torchOn. Because of this, changes made outside this app show up too.
 */
package app.lockscreen;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public final class TorchController {
    public CameraManager cameraManager;
    public boolean torchOn = false;
    /** Registered here; the lock service unregisters it when it ends. */
    public CameraManager.TorchCallback torchCallback;

    public TorchController(Context context) {
        if(cameraManager == null) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // A null Handler delivers the callbacks on the constructing thread's Looper.
            cameraManager.registerTorchCallback(torchCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    try {
                        if (cameraManager.getCameraIdList()[0].equals(cameraId)) {
                            torchOn = enabled;
                        }
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    super.onTorchModeChanged(cameraId, enabled);
                }
            }, null);
        }
    }

}

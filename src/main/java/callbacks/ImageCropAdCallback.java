package callbacks;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;
import com.abc.launcherapp.activity.MoreWallpaperActivity;

/**
 * Runs after the ad that follows a crop. kind 1 opens the customiser on the cropped image, which
 * MoreWallpaperActivity has put in LauncherHelper.wallpaperBitmap.
 */
public final class ImageCropAdCallback implements AdsManager.AdCallback {
    public final Object target;
    public final int kind;

    public ImageCropAdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        switch (kind) {
            case 1:
                MoreWallpaperActivity activity = (MoreWallpaperActivity) target;
                Intent intent = new Intent(activity, CustomizeActivity.class);
                intent.putExtra("crop", 1);
                activity.startActivity(intent);
                return;
            default:
        }
    }
}

/*
 * Sets a bitmap as wallpaper through the owning fragment's wallpaperHelper, on whatever thread
 * runs this task, then posts the dismissal of the progress dialog to the UI thread.
 */
package app.settings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

public final class WallpaperApplyTask implements Runnable {
    public final SettingsFragment.WallpaperCallback owner;
    public final Bitmap bitmap;
    public final ProgressDialog dialog;

    public WallpaperApplyTask(
            SettingsFragment.WallpaperCallback owner,
            Bitmap bitmap,
            ProgressDialog dialog) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        owner.fragment.wallpaperHelper.setWallpaper(bitmap);
        // getActivity() must still return an activity once setWallpaper returns. If setWallpaper
        // throws, this line is skipped and the dialog stays open.
        owner.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

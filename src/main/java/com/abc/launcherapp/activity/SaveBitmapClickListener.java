package com.abc.launcherapp.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Each click starts a new SetWallpaperTask with the same bitmap and dialog, so repeated clicks start
 * more than one task.
 */
public final class SaveBitmapClickListener implements View.OnClickListener {
    public final CustomizeActivity activity;
    public final Dialog dialog;
    public final Bitmap bitmap;

    public SaveBitmapClickListener(final CustomizeActivity activity, final Bitmap bitmap, final Dialog dialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        activity.new SetWallpaperTask(bitmap, dialog).execute(new Void[0]);
    }
}

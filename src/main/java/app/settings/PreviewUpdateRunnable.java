/*
 * Shows a finished preview bitmap in the image view reached through task.fragment.previewView,
 * then dismisses the progress dialog. The image is set on whatever thread runs this runnable; only
 * the dismiss is posted through runOnUiThread, and an exception from dismiss is printed rather
 * than thrown.
 */
package app.settings;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

public final class PreviewUpdateRunnable implements Runnable {
     public final  Bitmap bitmap;
     public final  ProgressDialog dialog;
     public final PreviewTask task;

    public PreviewUpdateRunnable(PreviewTask task, Bitmap bitmap, ProgressDialog progressDialog) {
        this.task = task;
        this.bitmap = bitmap;
        this.dialog = progressDialog;
    }

    @Override
    public final void run() {
        this.task.fragment.previewView.setImageBitmap(this.bitmap);
        this.task.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    PreviewUpdateRunnable.this.dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

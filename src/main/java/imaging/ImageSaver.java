package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a copy of a picked image in the app's own files, since the crop output in the cache is
 * overwritten by the next crop.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** Writes the bitmap as a JPEG to files/images and returns the file, or null when it can't. */
    public static File save(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "images");
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

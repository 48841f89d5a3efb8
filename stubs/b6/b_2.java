// Stand-in for the image picker's Builder (dhaval2404 ImagePicker, not served), under the name
// the app's code uses. a(requestCode) starts ImagePickerActivity for the chosen source; the picked
// image, scaled to fit e x f and compressed to at most g bytes, comes back to the fragment's (or
// activity's) onActivityResult as a file Uri in the result's data.
package b6;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class b_2 {
    /** Where the image comes from; BOTH lets the caller show its camera-or-gallery chooser. */
    public c6.a_2 b = c6.a_2.BOTH;
    /** Crop requested; ImagePickerActivity shows no crop screen and returns the whole picture. */
    public boolean d;
    /** Largest width and height in pixels; 0 keeps the image's own size. */
    public int e;
    public int f;
    /** Largest file size in bytes; 0 means no limit. */
    public long g;
    /** The activity that hosts the picker. */
    public Activity h;
    private final Fragment fragment;

    public b_2(Fragment fragment) {
        this.fragment = fragment;
        this.h = fragment.requireActivity();
    }

    public b_2(Activity activity) {
        this.fragment = null;
        this.h = activity;
    }

    /** Starts the picker; its result arrives under requestCode. */
    public void a(int requestCode) {
        Intent intent = new Intent(h, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_PROVIDER, b);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, e);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, f);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, g);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            h.startActivityForResult(intent, requestCode);
        }
    }
}

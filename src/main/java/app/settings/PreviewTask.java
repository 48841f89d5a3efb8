package app.settings;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * A preview render handed to PreviewUpdateRunnable, which shows its bitmap in the preview image of
 * the screen that asked for it.
 */
public class PreviewTask {
    public final PreviewHost fragment;

    public PreviewTask(PreviewHost fragment) {
        this.fragment = fragment;
    }

    /** A screen that shows a rendered preview. */
    public abstract static class PreviewHost extends Fragment {
        public ImageView previewView;
    }
}

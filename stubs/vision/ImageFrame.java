// Stand-in for Google Mobile Vision's Frame (not served), under the name the code uses: a bitmap and
// the size of it to search.
package vision;

import android.graphics.Bitmap;

public class ImageFrame {
    public Bitmap bitmap;
    public final FrameMetadata metadata = new FrameMetadata();

    public static class FrameMetadata {
        public int width;
        public int height;
    }
}

/*
 * Converts a drawable into a bitmap at the drawable's intrinsic size. A bitmap drawable's own
 * bitmap is reused when its size already matches, and otherwise a scaled copy is made. Any other
 * drawable is rendered onto a new ARGB_8888 bitmap.
 */
package app.launcher.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableExtKt {
    public static Bitmap toBitmap(Drawable drawable) {
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A bitmap drawable with no bitmap is rejected instead of being drawn empty.
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                // Returns the drawable's own bitmap object, not a copy.
                bitmap = bitmapDrawable.getBitmap();
            }
            else {
                // Uses filtered scaling. For example, a 96x96 bitmap in a drawable reporting 48x48
                // yields a new 48x48 bitmap.
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
            }
        }
        else {
            // Draw at intrinsic size, then restore the drawable's original bounds
            final Rect bounds = drawable.getBounds();
            final int left = bounds.left;
            final int top = bounds.top;
            final int right = bounds.right;
            final int bottom = bounds.bottom;
            // Intrinsic width and height must be positive here, because createBitmap throws for
            // zero or negative sizes, such as the -1 reported by drawables with no intrinsic size.
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);
        }
        return bitmap;
    }

}

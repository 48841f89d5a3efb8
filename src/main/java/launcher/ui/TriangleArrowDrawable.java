/*
 * Draws a triangular arrow with an outline. secondPath covers the full bounds and is filled with
 * borderColor, and firstPath is the same triangle pulled in by inset pixels, drawn on top in
 * color, so the border shows along the two slanted sides. A direction of 1 points the tip up with
 * the base on the bottom edge, 2 points it down with the base on the top edge, and any other value
 * leaves both paths empty. Both paths are rebuilt on every bounds change, and built on first draw
 * if no bounds change has happened yet. setColor, setColorFilter and getOpacity use the inner
 * paint only.
 */
package launcher.ui;

import android.graphics.PixelFormat;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public final class TriangleArrowDrawable extends ColorDrawable {

    public static final int NONE;
    public final Paint firstPaint;
    public final Paint secondPaint;
    public final int direction;
    public final int inset;
    public Path firstPath;
    public Path secondPath;

    static {
        NONE = 0;
    }

    public TriangleArrowDrawable(int direction, int color, int borderColor) {

        super();
        this.firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.secondPaint = new Paint(this.firstPaint);
        this.direction = direction;
        // A 1-pixel inset, which is also the visible width of the border.
        this.inset = 1;
        this.firstPaint.setColor(color);
        this.secondPaint.setColor(borderColor);
    }

    /**
     * Synchronized because it replaces firstPath, which draw reads.
     */
    public final synchronized void buildFirstPath(Rect rect) {

        this.firstPath = new Path();
        if (this.direction == 1) {
            // E.g. bounds of 20×10 with direction 1 give (1,10), (10,1), (19,10), while the outer
            // path is (0,10), (10,0), (20,10); the base is not inset, so no border shows along it.
            // The integer division rounds down, so a width of 21 also puts the tip at x = 10.
            this.firstPath.moveTo(((float) this.inset), ((float) rect.height()));
            this.firstPath.lineTo(((float) (rect.width() / 2)), ((float) this.inset));
            this.firstPath.lineTo(((float) (rect.width() - this.inset)), ((float) rect.height()));
        } else if (this.direction == 2) {
            this.firstPath.moveTo(((float) this.inset), 0f);
            this.firstPath.lineTo(((float) (rect.width() / 2)), ((float) (rect.height() - this.inset)));
            this.firstPath.lineTo(((float) (rect.width() - this.inset)), 0f);
        }

        this.firstPath.close();
    }

    public final synchronized void buildSecondPath(Rect rect) {
        this.secondPath = new Path();
        if (this.direction == 1) {
            this.secondPath.moveTo(0f, ((float) rect.height()));
            this.secondPath.lineTo(((float) (rect.width() / 2)), 0f);
            this.secondPath.lineTo(((float) rect.width()), ((float) rect.height()));
        } else if (this.direction == 2) {
            this.secondPath.moveTo(0f, 0f);
            this.secondPath.lineTo(((float) (rect.width() / 2)), ((float) rect.height()));
            this.secondPath.lineTo(((float) rect.width()), 0f);
        }

        this.secondPath.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(0);
        // Only firstPath is checked, because both paths are always built together.
        if (this.firstPath == null) {
            this.buildFirstPath(this.getBounds());
            this.buildSecondPath(this.getBounds());
        }

        // The border triangle is drawn first so that the inner fill covers all of it except the
        // inset edge.
        canvas.drawPath(this.secondPath, this.secondPaint);
        canvas.drawPath(this.firstPath, this.firstPaint);
    }

    @Override
    public final int getOpacity() {
        // With no color filter, the top byte of the color is its alpha. A filter gives TRANSLUCENT
        // (−3), which is neither 0 nor 255 and so stays TRANSLUCENT; alpha 0 gives TRANSPARENT and
        // 255 gives OPAQUE. The border paint never affects the result.
        int n = this.firstPaint.getColorFilter() != null ? PixelFormat.TRANSLUCENT : this.firstPaint.getColor() >>> 24;
        if (n == 0) {
            n = PixelFormat.TRANSPARENT;
        } else if (n != 255) {
            n = PixelFormat.TRANSLUCENT;
        } else {
            n = PixelFormat.OPAQUE;
        }

        return n;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.buildFirstPath(bounds);
        this.buildSecondPath(bounds);
    }

    /**
     * Only the inner fill changes; the border keeps the color given to the constructor.
     */
    @Override
    public final void setColor(int color) {
        this.firstPaint.setColor(color);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.firstPaint.setColorFilter(colorFilter);
    }
}

// Stand-in for CardView's rounded background (package-private in androidx.cardview): a filled
// rounded rectangle, inset by the card's padding when the card asks for compat padding. Its fields
// are named as the code uses them: radius is the shadow's reach, padding the corner radius.
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();

    public RoundRectDrawable(int color, float cornerRadius) {
        paint.setColor(color);
        padding = cornerRadius;
    }

    /** Lays the shape out in the given bounds, or in the drawable's own when null. */
    public void updatePath(Rect bounds) {
        shape.set(bounds != null ? bounds : getBounds());
        if (useCompatPadding) {
            shape.inset(CardMath.calculateHorizontalPadding(radius, padding, preventCornerOverlap),
                    CardMath.calculateVerticalPadding(radius, padding, preventCornerOverlap));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updatePath(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(shape, padding, padding, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

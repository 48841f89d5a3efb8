package shapes;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Squircle outlines: a rectangle whose corners blend into the sides more gradually than a circular
 * arc.
 */
public final class SquirclePaths {
    // Distance of the corner's control points from the corner, as a share of the corner radius.
    // A circular arc would use 0.45; less pulls the curve towards the corner.
    private static final float CONTROL = 0.18f;

    /**
     * The outline of rect with corners of radius min(width, height) / 2 * percent / 100; 100
     * percent (or more) gives the full squircle, 0 a plain rectangle.
     */
    public static Path createRoundedPath(RectF rect, int width, int height, int cornerPercent) {
        float radius = Math.min(width, height) / 2f * Math.max(0, Math.min(cornerPercent, 100)) / 100f;
        radius = Math.min(radius, Math.min(rect.width(), rect.height()) / 2f);
        float c = radius * CONTROL;
        float l = rect.left;
        float t = rect.top;
        float r = rect.right;
        float b = rect.bottom;
        Path path = new Path();
        path.moveTo(l + radius, t);
        path.lineTo(r - radius, t);
        path.cubicTo(r - c, t, r, t + c, r, t + radius);
        path.lineTo(r, b - radius);
        path.cubicTo(r, b - c, r - c, b, r - radius, b);
        path.lineTo(l + radius, b);
        path.cubicTo(l + c, b, l, b - c, l, b - radius);
        path.lineTo(l, t + radius);
        path.cubicTo(l, t + c, l + c, t, l + radius, t);
        path.close();
        return path;
    }
}

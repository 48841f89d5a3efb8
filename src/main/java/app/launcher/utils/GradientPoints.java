package app.launcher.utils;

/**
 * Start (x0, y0) and end (x1, y1) of a linear gradient across a view.
 */
public final class GradientPoints {
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;

    public GradientPoints(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }
}

/*
 * Gives a view a rounded outline for its shadow and clipping. From API 30 the outline is a
 * squircle path. Earlier releases get a plain round rect whose radius scales with cornerPercent.
 */
package app.launcher.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import shapes.SquirclePaths;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int cornerPercent;

    public RoundedOutlineProvider(int cornerPercent) {
        this.cornerPercent = cornerPercent;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        final RectF rect = new RectF(0.0f, 0.0f, (float)view.getWidth(), (float)view.getHeight());
        if (Build.VERSION.SDK_INT >= 30) {
            // Outline.setPath is available from API 30, so older releases fall back to
            // setRoundRect.
            outline.setPath(SquirclePaths.createRoundedPath(rect, view.getWidth(), view.getHeight(), this.cornerPercent));
        }
        else {
            final Rect rect2 = new Rect();
            rect.roundOut(rect2);
            // The radius is the shorter side times cornerPercent/100 (capped at 100) times 0.64.
            // For example, a 200x100 view at 100 percent gets a 64 px radius.
            outline.setRoundRect(rect2, (float)Math.min(view.getHeight(), view.getWidth()) * (float)(Math.min(this.cornerPercent, 100) / 100.0 * 0.6399999856948853));
        }
    }
}

/*
 * Updates a squircle view after it is created. It swaps the background image held in the shared
 * SquircleCore and chooses the view's foreground ripple again.
 */
package app.launcher.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class SquircleBinder {
    public final Context context;
    public final View view;
    public final SquircleCore core;

    public final void setBackgroundDrawable(Drawable drawable) {
        // Converts the drawable to a bitmap immediately, and null clears the image.
        this.core.bitmap = (drawable != null) ? DrawableExtKt.toBitmap(drawable) : null;
        this.view.invalidate();
    }

    public final void updateForeground() {
        Drawable foreground;
        // A ripple appears only when it is enabled and a click listener is attached, so this must
        // run again after setting a listener. The core's own ripple drawable takes precedence over
        // the theme's selectable background.
        if (this.core.useRipple && this.view.hasOnClickListeners()) {
            foreground = this.core.foreground;
            if (foreground == null) {
                foreground = ViewForegroundKt.getSelectableBackground(this.context);
            }
        } else {
            foreground = ViewForegroundKt.getTransparentForeground(this.context);
        }
        this.view.setForeground(foreground);
        this.view.invalidate();
    }

    public SquircleBinder(Context context, View view, SquircleCore core) {
        this.context = context;
        this.view = view;
        this.core = core;
    }
}

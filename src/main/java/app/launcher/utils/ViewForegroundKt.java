/*
 * Supplies the two foregrounds that squircle views switch between: the theme's selectable-item
 * ripple and the app's transparent drawable.
 */
package app.launcher.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

public final class ViewForegroundKt {
    public static final Drawable getSelectableBackground(Context context) {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows references, so resourceId names the final drawable.
        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        return ContextCompat.getDrawable(context, outValue.resourceId);
    }

    public final static Drawable getTransparentForeground(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.transparent_foreground);
    }

}

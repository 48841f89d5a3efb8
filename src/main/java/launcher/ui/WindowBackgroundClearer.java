/*
 * Consumer that sets a transparent ColorDrawable as a Window's background; AlertDialogBuilder
 * hands its single INSTANCE to Optional.ifPresent, so it only receives non-null windows, and a
 * non-Window argument throws ClassCastException.
 */
package launcher.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.function.Consumer;

public final class WindowBackgroundClearer implements Consumer {

    public static final WindowBackgroundClearer INSTANCE;

    static {
        INSTANCE = new WindowBackgroundClearer();
    }

    @Override
    public final void accept(Object _window) {

        ((Window) _window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return;
    }
}

/*
 * Base for popups: creates one PopupWindow and gets the WindowManager for the context; subclasses
 * such as AppPopupMenu build contentView and install it in popupWindow.
 */
package launcher.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase {

    public WindowManager windowManager;
    public PopupWindow popupWindow;
    public View contentView;
    public Context context;

    public PopupBase(Context context) {
        super();
        this.context = context;
        this.popupWindow = new PopupWindow(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}

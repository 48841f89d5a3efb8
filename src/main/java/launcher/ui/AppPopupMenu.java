/*
 * Shows app actions in a PopupWindow supplied by PopupBase. The constructor inflates
 * layout_app_popup_menu, keeps the track container, scroll view and both arrows, and installs the
 * layout as the popup's content. It also loads fade-in and fade-out animations with custom curves.
 * Items and the callback are filled in by other code, and AppActionClickListener reads items,
 * callback, trackContainer, hideAnimation and popupWindow when an item is tapped.
 */
package launcher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;

import com.google.android.material.shape.MaterialShapeDrawable;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import listeners.PopupItemListener;

import java.util.ArrayList;

public final class AppPopupMenu extends PopupBase implements PopupWindow.OnDismissListener {

    /**
     * A marker with no methods; AppActionClickListener casts it to AppMenuCallback to reach the
     * adapter and app.
     */
    public interface ActionCallback {}

    public int width;
    public int height;
    public int selectedIndex;
    public PopupItemListener listener;
    public final ArrayList<MenuItem> items;
    public final float offset;
    public LayoutInflater inflater;
    public ActionCallback callback;
    public Animation showAnimation;
    public Animation hideAnimation;
    public ViewGroup trackContainer;
    public HorizontalScrollView scrollView;
    public View arrowDown;
    public View arrowUp;
    public boolean animating;
    // Colour and shape of the popup body, set by whoever fills the menu.
    public int backgroundColor;
    public MaterialShapeDrawable backgroundDrawable;
    /**
     * 0 shows each item's icon above its title, 1 below it.
     */
    public int iconPosition;
    public boolean showTitle;
    /**
     * Index in trackContainer where the next item goes.
     */
    public int childPos;

    public AppPopupMenu(Context context) {
        super(context);
        // The list starts empty, and the numeric fields stay 0 until the code filling the menu
        // sets them.
        this.items = new ArrayList();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The show animation fades in and the hide animation fades out, each with its own
        // interpolator.
        this.showAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        this.showAnimation.setInterpolator(new PopupShowInterpolator());
        this.hideAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        this.hideAnimation.setInterpolator(new PopupHideInterpolator());
        // Inflating with a null parent means the layout root gets no parent layout params.
        this.contentView = inflater.inflate(R.layout.layout_app_popup_menu, null);
        this.trackContainer = this.contentView.findViewById(R.id.tracks);
        this.scrollView = this.contentView.findViewById(R.id.scroll);
        this.arrowDown = this.contentView.findViewById(R.id.arrow_down);
        this.arrowUp = this.contentView.findViewById(R.id.arrow_up);
        this.popupWindow.setContentView(this.contentView);
        // 42 dp converted to pixels, e.g. 84 px at density 2.0.
        this.offset = context.getResources().getDisplayMetrics().density * 42.0f;
    }

    /**
     * Dismissal resets none of this menu's state.
     */
    @Override
    public final void onDismiss() {
    }
}

/*
 * Opens a popup action menu beside an app cell on a long press. It skips apps whose defaultAppType
 * equals AppTypeHelper.getAppType(20), the app whose pName equals
 * SettingsKeys.settingsActivityName, and any press while the adapter reports a menu showing.
 * Otherwise it styles an AppPopupMenu with a rounded background in the black color resource and
 * darker arrows. It adds one Uninstall item, attaches an AppMenuCallback, then measures the menu
 * and places it above or below the cell with its arrow aimed at the cell's center. Every path
 * reports the press as consumed.
 */
package app.launcher.ui;

import android.view.Gravity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.MaterialShapeDrawable;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import helper.AppTypeHelper;
import model.AppInfo;
import launcher.ui.AppActionClickListener;
import launcher.ui.AppPopupMenu;
import launcher.ui.MenuItem;
import launcher.ui.TriangleArrowDrawable;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;

public final class AppMenuLongClickListener implements View.OnLongClickListener {
    public final AppListAdapter adapter;
    public final AppInfo app;
    public final AppListAdapter.AppViewHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        // A blank type short-circuits, so equals is never called on it.
        if (LauncherHelper.isBlank(this.app.defaultAppType) || !this.app.defaultAppType.equals(AppTypeHelper.getAppType(20))) {
            if (!SettingsKeys.settingsActivityName.equals(app.pName)) {
                AppListAdapter adapter = this.adapter;
                if (!adapter.menuShowing) {
                    View anchor = this.holder.container;
                    AppPopupMenu menu = new AppPopupMenu(adapter.activity);
                    // Stored on the adapter, replacing any earlier menu reference.
                    adapter.popupMenu = menu;
                    int bgColor = ContextCompat.getColor(adapter.activity, R.color.black);
                    menu.backgroundColor = bgColor;
                    (menu.backgroundDrawable = new MaterialShapeDrawable()).setTint(bgColor);
                    menu.scrollView.setBackground(menu.backgroundDrawable);
                    // arrows use a darker shade of the background color
                    float[] hsv = new float[3];
                    Color.colorToHSV(bgColor, hsv);
                    // Scales the brightness to 80% for the arrow shade; for example, a value of
                    // 0.5 becomes 0.4.
                    hsv[2] *= 0.8F;
                    menu.arrowDown.setBackground(new TriangleArrowDrawable(2, bgColor, Color.HSVToColor(hsv)));
                    float[] hsv1 = new float[3];
                    Color.colorToHSV(bgColor, hsv1);
                    hsv1[2] *= 0.8F;
                    menu.arrowUp.setBackground(new TriangleArrowDrawable(1, bgColor, Color.HSVToColor(hsv1)));
                    MaterialShapeDrawable shape = menu.backgroundDrawable;
                    // Rounds every corner with a size of 42 pixels.
                    shape.setShapeAppearanceModel(shape.getShapeAppearanceModel().withCornerSize(42));
                    // Position 0 puts the item icon above its title and 1 puts it below, as the
                    // branch further down shows.
                    menu.iconPosition = 0;
                    menu.showTitle = true;
                    // The menu itself handles the popup's dismissal.
                    menu.popupWindow.setOnDismissListener(menu);

                    // add the uninstall action
                    String title = adapter.activity.getResources().getString(R.string.Uninstall);
                    Drawable icon = ContextCompat.getDrawable(adapter.activity, R.drawable.icn_uninstall);
                    MenuItem item = new MenuItem(title, icon);
                    // The item goes into the menu's items list and its view into trackContainer at
                    // childPos, so both keep the same order; childPos is then advanced for any
                    // later item.
                    menu.items.add(item);
                    // Pads the title with one space on each side.
                    String text = String.format(" %s ", item.name);
                    Drawable itemIcon = item.icon;
                    View itemView = menu.inflater.inflate(R.layout.layout_app_menu_item, null);
                    TextView titleView = (TextView) itemView.findViewById(R.id.action_title);
                    AppCompatImageView iconTop = (AppCompatImageView) itemView.findViewById(R.id.action_icon_top);
                    AppCompatImageView iconBottom = (AppCompatImageView) itemView.findViewById(R.id.action_icon_bottom);
                    // light content on dark backgrounds, dark content on light ones
                    int tint;
                    // Luminance runs from 0 to 1, and below 0.5 the background counts as dark;
                    // black, for example, is 0 and gets white content.
                    if (ColorUtils.calculateLuminance(menu.backgroundColor) < 0.5) {
                        tint = Color.WHITE;
                    } else {
                        tint = Color.BLACK;
                    }
                    // SRC_ATOP recolors the icon's opaque pixels with the tint and keeps its
                    // shape.
                    itemIcon.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
                    titleView.setTextColor(tint);
                    if (menu.iconPosition == 0) {
                        iconTop.setVisibility(View.VISIBLE);
                        iconTop.setImageDrawable(itemIcon);
                        iconBottom.setVisibility(View.GONE);
                    } else if (menu.iconPosition == 1) {
                        iconTop.setVisibility(View.GONE);
                        iconBottom.setVisibility(View.VISIBLE);
                        iconBottom.setImageDrawable(itemIcon);
                    }
                    if (menu.showTitle) {
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                    titleView.setText(text);
                    // The listener gets this item's index, read before childPos is incremented
                    // below.
                    itemView.setOnClickListener(new AppActionClickListener(menu, menu.childPos, item.style));
                    menu.trackContainer.addView(itemView, menu.childPos);
                    menu.childPos++;
                    // Gives the menu's actions access to this app and its adapter.
                    menu.callback = new AppMenuCallback(adapter, app);

                    // show the popup next to the anchor
                    if (menu.contentView == null) {
                        // Fails at once when the menu has no content view, since there would be
                        // nothing to measure or show.
                        throw new IllegalStateException("Needs a root view!");
                    }
                    // The popup has no background of its own, is sized to its content, and takes
                    // focus and touches, including touches outside it.
                    menu.popupWindow.setBackgroundDrawable(null);
                    menu.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    menu.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    menu.popupWindow.setTouchable(true);
                    menu.popupWindow.setFocusable(true);
                    menu.popupWindow.setOutsideTouchable(true);
                    menu.popupWindow.setContentView(menu.contentView);
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    // Anchor bounds in screen coordinates, the same space that showAtLocation uses
                    // below.
                    Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
                    DisplayMetrics metrics = new DisplayMetrics();
                    menu.windowManager.getDefaultDisplay().getMetrics(metrics);
                    // Measures the content so its natural width and height can drive the placement
                    // below.
                    menu.contentView.measure(-2, -2);
                    int rootWidth = menu.contentView.getMeasuredWidth();
                    int rootHeight = menu.contentView.getMeasuredHeight();
                    int screenWidth = metrics.widthPixels;
                    int screenHeight = metrics.heightPixels;
                    int xPos;
                    // If the menu would run past the right edge, it is right-aligned with the
                    // anchor and clamped at 0. If the anchor is wider, the menu is centered on it;
                    // otherwise it starts at the anchor's left edge. For example, with a screen
                    // width of 1080, anchor left 900, anchor width 200 and menu width 300, 900 +
                    // 300 exceeds 1080, so x = max(900 - 100, 0) = 800.
                    if (anchorRect.left + rootWidth > screenWidth) {
                        xPos = Math.max(anchorRect.left - (rootWidth - anchor.getWidth()), 0);
                    } else if (anchor.getWidth() > rootWidth) {
                        xPos = anchorRect.centerX() - rootWidth / 2;
                    } else {
                        xPos = anchorRect.left;
                    }
                    // Arrow offset inside the popup so it points at the anchor's center; in the
                    // example above, center 1000 minus x 800 gives 200.
                    int arrowPos = anchorRect.centerX() - xPos;
                    int spaceAbove = anchorRect.top;
                    int yPos = anchorRect.bottom;
                    int spaceBelow = screenHeight - yPos;
                    // place the popup above the anchor when there is more room there
                    boolean onTop = spaceAbove > spaceBelow;
                    if (!onTop) {
                        // Below the anchor, y stays at the anchor's bottom, and the list is cut to
                        // the remaining space when it is too tall.
                        if (rootHeight > spaceBelow) {
                            menu.trackContainer.getLayoutParams().height = spaceBelow;
                        }
                    } else if (rootHeight > spaceAbove) {
                        // Too tall for the space above: the popup is pinned 15 pixels from the
                        // top, and the list loses the anchor's height.
                        yPos = 15;
                        menu.trackContainer.getLayoutParams().height = spaceAbove - anchor.getHeight();
                    } else {
                        // The menu fits above, so its bottom meets the anchor's top; for example,
                        // top 1500 and height 400 give y = 1100.
                        yPos = spaceAbove - rootHeight;
                    }
                    // A menu above shows the down arrow and a menu below shows the up arrow; the
                    // other arrow is made INVISIBLE, so it still takes up its space.
                    int arrowId = onTop ? R.id.arrow_down : R.id.arrow_up;
                    View shownArrow = arrowId == R.id.arrow_up ? menu.arrowUp : menu.arrowDown;
                    View hiddenArrow = arrowId == R.id.arrow_up ? menu.arrowDown : menu.arrowUp;
                    // The shown arrow's left margin is arrowPos less half of menu.offset.
                    shownArrow.setVisibility(View.VISIBLE);
                    ((ViewGroup.MarginLayoutParams) shownArrow.getLayoutParams()).leftMargin = arrowPos - (int) menu.offset / 2;
                    hiddenArrow.setVisibility(View.INVISIBLE);
                    // NO_GRAVITY makes xPos and yPos absolute screen coordinates.
                    menu.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
                    menu.trackContainer.startAnimation(menu.showAnimation);
                    return true;
                }
            }
        }
        // Skipped cases still consume the press, so no further long-click handling runs on the
        // view.
        return true;
    }

    public AppMenuLongClickListener(AppListAdapter appListAdapter, AppInfo appInfo, AppListAdapter.AppViewHolder appViewHolder) {
        this.adapter = appListAdapter;
        this.app = appInfo;
        this.holder = appViewHolder;
    }
}

/*
 * Collects static helpers and a ViewUtils type with no per-instance state: styleable attribute
 * index arrays, a canvas routine that clips a view to a rounded path and draws a center-cropped
 * bitmap inside it, and card padding updates that go through a RoundRectDrawable held by a
 * CardDelegate. It also holds a reader that pulls an audio frame header out of a BitReader, a
 * writer for a seven-byte length prefix in a PacketWriter buffer, and a step that stores three
 * cloud bridge credential strings in Android SharedPreferences. Every field is static, so the
 * three ViewUtils instances behave the same. The card methods getCardRadius, getCardPadding and
 * setCardElevationRadius all reach the drawable through getCardBackground. parseAudioFrameHeader
 * indexes FRAME_SIZE_TABLE, and its reads must stay in the shown order because each one consumes
 * bits from the reader.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.cardview.widget.CardView;

import ads.AudioHeader;
import ads.BitReader;
import ads.Matcher;
import ads.PacketWriter;
import ads.ParamSpec;
import ads.ResourceHolder;
import ads.Transformer;

import card.CardDelegate;
import card.CardMath;
import card.RoundRectDrawable;

import androidx.core.util.Preconditions;

import config.AppConfig;

import java.util.Map;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import shapes.SquirclePaths;

import app.launcher.utils.SquircleCore;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ViewUtils implements Holder, Transformer, ResourceTranscoder {
  public static boolean sInitialized;
  
  /**
   * One of three separately built instances, with DEFAULT_INSTANCE and SHARED_INSTANCE. With no
   * instance fields they behave identically, but they are distinct objects, so an identity
   * comparison between them is false.
   */
  public static final ViewUtils INSTANCE = new ViewUtils();
  
  /**
   * Styleable index array: code that reads a TypedArray obtained with one of these arrays uses an
   * attribute's position in the array as its index. Here index 0 is background and the last entry
   * is titleTextStyle. Inserting or reordering entries shifts every later index, so keep the order
   * fixed.
   */
  public static final int[] ACTION_BAR_ATTRS = new int[] {
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.background,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.backgroundSplit,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.backgroundStacked,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetEnd,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetEndWithActions,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetLeft,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetRight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetStart,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetStartWithNavigation,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.customNavigationLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.displayOptions,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.divider,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.elevation,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.height,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.hideOnContentScroll,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.homeAsUpIndicator,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.homeLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.icon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.indeterminateProgressStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.itemPadding,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.logo,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.navigationMode,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.popupTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.progressBarPadding,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.progressBarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subtitle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subtitleTextStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.title,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleTextStyle };
  
  /**
   * Single-entry array, so the layout_gravity value is read at index 0 of the TypedArray.
   */
  public static final int[] LAYOUT_GRAVITY_ATTRS = new int[] { android.R.attr.layout_gravity };
  
  /**
   * Single-entry array; minWidth is read at index 0.
   */
  public static final int[] MIN_WIDTH_ATTRS = new int[] { android.R.attr.minWidth };
  
  /**
   * Shares several attribute ids with ACTION_BAR_ATTRS, but the positions differ: height is index
   * 3 here, while it sits further down in the action bar array. Each array needs its own indices.
   */
  public static final int[] ACTION_MODE_ATTRS = new int[] {
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.background,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.backgroundSplit,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.closeItemLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.height,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subtitleTextStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleTextStyle };
  
  /**
   * Index 0 is the framework layout attribute and the app attributes follow it. Readers rely on
   * this exact order.
   */
  public static final int[] ALERT_DIALOG_ATTRS = new int[] {
      android.R.attr.layout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonIconDimen,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonPanelSideLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listItemLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.multiChoiceItemLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.showTitle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.singleChoiceItemLayout };
  
  /**
   * Framework src sits at index 0 and srcCompat at index 1, so code can tell the framework
   * attribute apart from the app attribute by index.
   */
  public static final int[] IMAGE_VIEW_ATTRS = new int[] {
      android.R.attr.src,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.srcCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tintMode };
  
  /**
   * The framework thumb comes first, followed by the tick mark attribute and its tint and tint
   * mode.
   */
  public static final int[] SEEK_BAR_ATTRS = new int[] {
      android.R.attr.thumb,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tickMark,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tickMarkTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tickMarkTintMode };
  
  /**
   * Index 0 is textAppearance, then six compound drawable attributes in the fixed order top,
   * bottom, left, right, start, end.
   */
  public static final int[] TEXT_APPEARANCE_ATTRS = new int[] {
      android.R.attr.textAppearance, android.R.attr.drawableTop,
      android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
      android.R.attr.drawableStart, android.R.attr.drawableEnd };
  
  /**
   * Starts with the framework textAppearance at index 0 and continues with app attributes sorted
   * by name; that order fixes each index a reader uses.
   */
  public static final int[] AUTO_SIZE_TEXT_ATTRS = new int[] {
      android.R.attr.textAppearance,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.autoSizeMaxTextSize,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.autoSizeMinTextSize,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.autoSizePresetSizes,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.autoSizeStepGranularity,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.autoSizeTextType,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableBottomCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableEndCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableLeftCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableRightCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableStartCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableTintMode,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableTopCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.emojiCompatEnabled,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.firstBaselineToTopHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.fontFamily,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.fontVariationSettings,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.lastBaselineToBottomHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.lineHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAllCaps,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textLocale };
  
  /**
   * Large theme attribute array: the two framework window attributes take indices 0 and 1, so the
   * first app attribute, actionBarDivider, is at index 2. Adding an entry anywhere before the end
   * renumbers everything after it.
   */
  public static final int[] THEME_ATTRS = new int[] {
      android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarDivider,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarItemBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarPopupTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarSize,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarSplitStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarTabBarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarTabStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarTabTextStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionBarWidgetTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionDropDownStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionMenuTextAppearance,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionMenuTextColor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeCloseButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeCloseContentDescription,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeCloseDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeCopyDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeCutDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeFindDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModePasteDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModePopupWindowStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeSelectAllDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeShareDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeSplitBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionModeWebSearchDrawable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionOverflowButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionOverflowMenuStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.activityChooserViewStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.alertDialogButtonGroupStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.alertDialogCenterButtons,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.alertDialogStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.alertDialogTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.autoCompleteTextViewStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.borderlessButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonBarButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonBarNegativeButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonBarNeutralButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonBarPositiveButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonBarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonStyleSmall,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.checkboxStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.checkedTextViewStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorAccent,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorBackgroundFloating,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorButtonNormal,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorControlActivated,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorControlHighlight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorControlNormal,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorError,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorPrimary,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorPrimaryDark,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.colorSwitchThumbNormal,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.controlBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dialogCornerRadius,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dialogPreferredPadding,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dialogTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dividerHorizontal,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dividerVertical,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dropDownListViewStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dropdownListPreferredItemHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.editTextBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.editTextColor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.editTextStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.homeAsUpIndicator,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.imageButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listChoiceBackgroundIndicator,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listChoiceIndicatorMultipleAnimated,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listChoiceIndicatorSingleAnimated,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listDividerAlertDialog,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listMenuViewStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPopupWindowStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemHeightLarge,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemHeightSmall,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemPaddingEnd,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemPaddingLeft,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemPaddingRight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.listPreferredItemPaddingStart,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.panelBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.panelMenuListTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.panelMenuListWidth,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.popupMenuStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.popupWindowStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.radioButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.ratingBarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.ratingBarStyleIndicator,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.ratingBarStyleSmall,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.searchViewStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.seekBarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.selectableItemBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.selectableItemBackgroundBorderless,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.spinnerDropDownItemStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.spinnerStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.switchStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceLargePopupMenu,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceListItem,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceListItemSecondary,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceListItemSmall,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearancePopupMenuHeader,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceSearchResultSubtitle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceSearchResultTitle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAppearanceSmallPopupMenu,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textColorAlertDialogListItem,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textColorSearchUrl,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.toolbarNavigationButtonStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.toolbarStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tooltipForegroundColor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tooltipFrameBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.viewInflaterClass,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowActionBar,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowActionBarOverlay,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowActionModeOverlay,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowFixedHeightMajor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowFixedHeightMinor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowFixedWidthMajor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowFixedWidthMinor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowMinWidthMajor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowMinWidthMinor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.windowNoTitle };
  
  /**
   * Single-entry array; allowStacking is read at index 0.
   */
  public static final int[] ALLOW_STACKING_ATTRS = new int[] {
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.allowStacking };
  
  /**
   * Framework checkMark at index 0, then the app's compat drawable, tint and tint mode.
   */
  public static final int[] CHECKED_TEXT_VIEW_ATTRS = new int[] {
      android.R.attr.checkMark,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.checkMarkCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.checkMarkTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.checkMarkTintMode };
  
  /**
   * Same layout as CHECKED_TEXT_VIEW_ATTRS: framework button at index 0, then the compat, tint and
   * tint mode entries.
   */
  public static final int[] COMPOUND_BUTTON_ATTRS = new int[] {
      android.R.attr.button,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonCompat,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonTintMode };
  
  /**
   * Only app attributes, with arrowHeadLength at index 0 and thickness last.
   */
  public static final int[] DRAWER_ARROW_ATTRS = new int[] {
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.arrowHeadLength,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.arrowShaftLength,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.barLength,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.color,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.drawableSize,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.gapBetweenBars,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.spinBars,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.thickness };
  
  /**
   * Five framework layout attributes at indices 0 to 4, then the app's divider entries from index
   * 5 on.
   */
  public static final int[] LINEAR_LAYOUT_ATTRS = new int[] {
      android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned,
      android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.divider,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.dividerPadding,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.measureWithLargestChild,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.showDividers };
  
  /**
   * Two framework offsets: horizontal at index 0 and vertical at index 1.
   */
  public static final int[] LIST_POPUP_WINDOW_ATTRS = new int[] {
      android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset };
  
  /**
   * Framework-only array; checkableBehavior is the last entry, at index 5.
   */
  public static final int[] MENU_GROUP_ATTRS = new int[] {
      android.R.attr.enabled, android.R.attr.id, android.R.attr.visible,
      android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior };
  
  /**
   * Thirteen framework attributes at indices 0 to 12, then app attributes from actionLayout at
   * index 13 to tooltipText at the end.
   */
  public static final int[] MENU_ITEM_ATTRS = new int[] {
      android.R.attr.icon, android.R.attr.enabled, android.R.attr.id,
      android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory,
      android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut,
      android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionProviderClass,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.actionViewClass,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.alphabeticModifiers,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentDescription,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.iconTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.iconTintMode,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.numericModifiers,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.showAsAction,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.tooltipText };
  
  /**
   * Framework menu styling attributes come first, and the two app attributes preserveIconSpacing
   * and subMenuArrow close the array.
   */
  public static final int[] MENU_VIEW_ATTRS = new int[] {
      android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
      android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground,
      android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.preserveIconSpacing,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subMenuArrow };
  
  /**
   * popupBackground at index 0, popupAnimationStyle at 1 and the app attribute overlapAnchor at 2.
   */
  public static final int[] POPUP_WINDOW_ATTRS = new int[] {
      android.R.attr.popupBackground, android.R.attr.popupAnimationStyle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.overlapAnchor };
  
  /**
   * Two app padding attributes, read at indices 0 and 1.
   */
  public static final int[] BUTTON_BAR_ATTRS = new int[] {
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.paddingBottomNoButtons,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.paddingTopNoTitle };
  
  /**
   * Four framework attributes at indices 0 to 3, then app attributes starting with closeIcon at
   * index 4.
   */
  public static final int[] SEARCH_VIEW_ATTRS = new int[] {
      android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType,
      android.R.attr.imeOptions, b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.closeIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.commitIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.defaultQueryHint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.goIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.iconifiedByDefault,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.layout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.queryBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.queryHint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.searchHintIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.searchIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.submitBackground,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.suggestionRowLayout,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.voiceIcon };
  
  /**
   * Four framework spinner attributes, then the app popupTheme at index 4.
   */
  public static final int[] SPINNER_ATTRS = new int[] {
      android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt,
      android.R.attr.dropDownWidth, b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.popupTheme };
  
  /**
   * textOn, textOff and thumb are framework attributes at indices 0 to 2, and the app switch
   * attributes follow.
   */
  public static final int[] SWITCH_ATTRS = new int[] {
      android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.showText,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.splitTrack,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.switchMinWidth,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.switchPadding,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.switchTextAppearance,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.thumbTextPadding,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.thumbTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.thumbTintMode,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.track,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.trackTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.trackTintMode };
  
  /**
   * Holds both the framework fontFamily and the app fontFamily at different indices, so a reader
   * can check either one; do not merge them.
   */
  public static final int[] TEXT_APPEARANCE_FONT_ATTRS = new int[] {
      android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
      android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
      android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
      android.R.attr.fontFamily, android.R.attr.textFontWeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.fontFamily,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.fontVariationSettings,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textAllCaps,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.textLocale };
  
  /**
   * Framework gravity and minHeight at indices 0 and 1, then the app toolbar attributes in the
   * listed order.
   */
  public static final int[] TOOLBAR_ATTRS = new int[] {
      android.R.attr.gravity, android.R.attr.minHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.buttonGravity,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.collapseContentDescription,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.collapseIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetEnd,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetEndWithActions,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetLeft,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetRight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetStart,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.contentInsetStartWithNavigation,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.logo,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.logoDescription,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.maxButtonHeight,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.menu,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.navigationContentDescription,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.navigationIcon,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.popupTheme,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subtitle,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subtitleTextAppearance,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.subtitleTextColor,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.title,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleMargin,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleMarginBottom,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleMarginEnd,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleMarginStart,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleMarginTop,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleMargins,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleTextAppearance,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.titleTextColor };
  
  /**
   * Holds both the framework theme at index 0 and the app theme as the last entry, so each can be
   * read separately.
   */
  public static final int[] THEMED_VIEW_ATTRS = new int[] {
      android.R.attr.theme, android.R.attr.focusable,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.paddingEnd,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.paddingStart,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.theme };
  
  /**
   * Framework background at index 0, then the app background tint and tint mode.
   */
  public static final int[] VIEW_BACKGROUND_ATTRS = new int[] {
      android.R.attr.background,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.backgroundTint,
      b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.attr.backgroundTintMode };
  
  /**
   * Framework id, layout and inflatedId at indices 0, 1 and 2.
   */
  public static final int[] INCLUDE_ATTRS = new int[] { android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId };
  
  public static final ParamSpec PARAM_SPEC = new ParamSpec(2);
  
  public static final ViewUtils DEFAULT_INSTANCE = new ViewUtils();
  
  public static final Matcher MATCHER = new Matcher(1);
  
  /**
   * Lookup indexed by the 4-bit frameRateIndex in parseAudioFrameHeader. Its 14 entries cover
   * indices 0 to 13, which is why the 48000 branch accepts only indices below 14. Index 13 holds
   * 2048 and is also the only entry the 44100 branch uses.
   */
  public static final int[] FRAME_SIZE_TABLE = new int[] { 2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048 };
  
  public static final ViewUtils SHARED_INSTANCE = new ViewUtils();
  
  /**
   * Draws a card in a fixed order: fill, bitmap and stroke, all on the same rounded path. All
   * three arguments are checked for null before core is touched.
   */
  public static final void drawCardBackground(View view, Canvas canvas, SquircleCore core) {
    Preconditions.checkNotNull(view, "view");
    Preconditions.checkNotNull(canvas, "canvas");
    Preconditions.checkNotNull(core, "core");
    // core.rect is mutated in place on every call, so anything else holding that RectF sees the
    // new bounds.
    RectF rectF = core.rect;
    float inset = core.elevation;
    // Insets all four sides by the elevation. For example, a 100x80 view with elevation 4 gives
    // the rect (4, 4, 96, 76).
    rectF.set(inset, inset, (view.getWidth() - core.elevation), (view.getHeight() - core.elevation));
    // The path shape comes from the inset rect together with the full view size and cornerPercent.
    // It is copied into the reused core.path object instead of replacing the field.
    core.path.set(SquirclePaths.createRoundedPath(core.rect, view.getWidth(), view.getHeight(), core.cornerPercent));
    // Clipping happens before any drawing, so the fill and bitmap cannot spill past the rounded
    // shape. The clip is set outside the save and restore pair below, so it stays in effect after
    // that block restores.
    canvas.clipPath(core.path);
    // The fill is drawn first so the bitmap covers it. When core.bitmap is null, only this fill
    // and the optional stroke appear.
    canvas.drawPath(core.path, core.fillPaint);
    Bitmap bitmap = core.bitmap;
    // The bitmap is drawn with the same fillPaint, so that paint's settings also apply to the
    // bitmap draw.
    Paint paint = core.fillPaint;
    Preconditions.checkNotNull(paint, "paint");
    if (bitmap != null) {
      // Saves the canvas state so that restoreToCount removes the scaling matrix and does not
      // affect the later stroke.
      int saveCount = canvas.save();
      float scale;
      float dx;
      float dy;
      // Scale the bitmap to cover the view and center it along the cropped axis.
      if (bitmap.getWidth() * view.getHeight() > view.getWidth() * bitmap.getHeight()) {
        // The bitmap is relatively wider than the view, so it is scaled to fit the height and its
        // sides are cropped. Example: a 200x100 bitmap in a 100x100 view gives 200*100 = 20000 >
        // 100*100 = 10000, so scale = 100/100 = 1.
        scale = (float) view.getHeight() / bitmap.getHeight();
        // That example gives dx = (100 - 200*1) * 0.5 = -50, which shifts the bitmap left by half
        // its overflow so it stays centered.
        dx = (view.getWidth() - bitmap.getWidth() * scale) * 0.5F;
        dy = 0.0F;
      } else {
        // Taller or equal-aspect bitmaps are scaled to fit the width. For a 100x200 bitmap in a
        // 100x100 view, scale = 1.
        scale = (float) view.getWidth() / bitmap.getWidth();
        // dy = (100 - 200) * 0.5 = -50 centers the bitmap vertically. With equal aspect ratios, dy
        // works out to 0.
        dy = (view.getHeight() - bitmap.getHeight() * scale) * 0.5F;
        dx = 0.0F;
      } 
      // setScale followed by postTranslate applies the translation after scaling, so dx and dy are
      // measured in view pixels, not bitmap pixels.
      Matrix matrix = new Matrix();
      matrix.setScale(scale, scale);
      // A zero-sized bitmap can produce NaN. For a 0x0 bitmap the else branch gives scale =
      // viewWidth/0 = infinity and dy = (viewHeight - 0*infinity) * 0.5 = NaN. That case throws
      // here, with the canvas still saved.
      if (Float.isNaN(dx))
        throw new IllegalArgumentException("Cannot round NaN value."); 
      // Math.round snaps the offset to whole pixels and rounds halves upward, for example -50.5
      // becomes -50.
      float roundedDx = Math.round(dx);
      if (Float.isNaN(dy))
        throw new IllegalArgumentException("Cannot round NaN value."); 
      matrix.postTranslate(roundedDx, Math.round(dy));
      // concat multiplies onto the canvas's current matrix, so any transform already on the canvas
      // is kept and the bitmap is drawn at (0, 0) in the new space.
      canvas.concat(matrix);
      canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
      canvas.restoreToCount(saveCount);
    } 
    // The stroke is drawn last so the outline sits above the bitmap. It is skipped when
    // strokeWidth is zero or negative.
    if (core.strokeWidth > 0.0F)
      canvas.drawPath(core.path, core.strokePaint); 
  }
  
  /**
   * Always writes bytes 0 through 6 of writer.buffer. Only the low 24 bits of size survive the
   * masks, so a size above 0xFFFFFF loses its high bits.
   */
  public static void writeLengthPrefix(int size, PacketWriter writer) {
    // Capacity is ensured before the direct array writes below, which index the buffer up to
    // position 6.
    writer.ensureCapacity(7);
    // The buffer is read after ensureCapacity, so the writes go to whatever array the writer holds
    // once capacity is ensured.
    byte[] buffer = writer.buffer;
    // Fixed four-byte marker followed by the value as 24 bits.
    buffer[0] = -84;
    buffer[1] = 64;
    buffer[2] = -1;
    buffer[3] = -1;
    // Big-endian order, most significant byte first. Example: size 70000 = 0x011170 gives 0x01,
    // 0x11 and 0x70 in bytes 4, 5 and 6.
    buffer[4] = (byte)(size >> 16 & 0xFF);
    buffer[5] = (byte)(size >> 8 & 0xFF);
    buffer[6] = (byte)(size & 0xFF);
  }
  
  /**
   * The delegate's field a must hold a RoundRectDrawable; anything else
   * throws ClassCastException. The card getters below all depend on this cast.
   */
  public RoundRectDrawable getCardBackground(CardDelegate cardDelegate) {
    return (RoundRectDrawable)cardDelegate.a;
  }
  
  /**
   * Pushes the radius and two flags into the drawable, then recomputes the delegate's padding. The
   * padding is recomputed even when the drawable did not change.
   */
  public void setCardElevationRadius(CardDelegate cardDelegate, float radius) {
    RoundRectDrawable roundRectDrawable = getCardBackground(cardDelegate);
    CardDelegate delegate = cardDelegate;
    // Both flags are read fresh on each call. The value of delegate.a() is kept on the drawable as
    // preventCornerOverlap.
    boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
    boolean preventCornerOverlap = delegate.a();
    // The drawable is touched only when at least one of the three values differs, which avoids
    // rebuilding the path and redrawing when nothing changed.
    if (radius != roundRectDrawable.radius || roundRectDrawable.useCompatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
      roundRectDrawable.radius = radius;
      roundRectDrawable.useCompatPadding = useCompatPadding;
      roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
      // The path is rebuilt before invalidateSelf so that the redraw it requests uses the new
      // radius and flags.
      roundRectDrawable.updatePath(null);
      roundRectDrawable.invalidateSelf();
    } 
    // Without compat padding, all four values passed to delegate.b are zero.
    if (!delegate.this$0.getUseCompatPadding()) {
      delegate.b(0, 0, 0, 0);
    } else {
      // Reads the radius back from the drawable, so it is the value just stored above; padding
      // comes from the drawable's own padding field.
      float cardRadius = getCardRadius(cardDelegate);
      float cardPadding = getCardPadding(cardDelegate);
      // Math.ceil rounds the float paddings up to whole pixels, for example 3.2 becomes 4.
      // delegate.a() is called again for each computation.
      int horizontal = (int)Math.ceil(CardMath.calculateHorizontalPadding(cardRadius, cardPadding, delegate.a()));
      int vertical = (int)Math.ceil(CardMath.calculateVerticalPadding(cardRadius, cardPadding, delegate.a()));
      // The same horizontal value is passed in the first and third positions and the vertical
      // value in the second and fourth.
      delegate.b(horizontal, vertical, horizontal, vertical);
    } 
  }
  
  /**
   * Throws ClassCastException through getCardBackground when the delegate holds some other
   * drawable type.
   */
  public float getCardRadius(CardDelegate cardDelegate) {
    return (getCardBackground(cardDelegate)).radius;
  }
  
  /**
   * Returns the drawable's stored padding field, not the ceiled integers computed in
   * setCardElevationRadius.
   */
  public float getCardPadding(CardDelegate cardDelegate) {
    return (getCardBackground(cardDelegate)).padding;
  }
  
  /**
   * Each call asks AppConfig again and converts the result with toConfig; nothing is cached here.
   */
  @Override
  public Object getSharedConfig() {
    return AppConfig.INSTANCE.getConfig().toConfig();
  }
  
  /**
   * Writes only when the map has non-null values for all three keys. A partial map writes nothing,
   * and any previously stored credentials stay as they were.
   */
  public static final void saveCloudCredentials(Map map) {
    // A null preferences object ends the call before the map is read.
    SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE);
    if (sharedPreferences == null)
      return; 
    // The values can be of any type; each is stored through its toString.
    Object datasetId = map.get("dataset_id");
    Object endpoint = map.get("endpoint");
    Object accessKey = map.get("access_key");
    if (datasetId != null && endpoint != null && accessKey != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // All three strings go through one editor, so they are applied together.
      editor.putString("dataset_id", datasetId.toString());
      editor.putString("endpoint", endpoint.toString());
      editor.putString("access_key", accessKey.toString());
      // apply updates the in-memory preferences at once and writes to disk in the background; it
      // reports no success or failure to this method.
      editor.apply();
      // The log line is reached only after a write, never when a key was missing.
      com.facebook.internal.Logger.Companion.log(LoggingBehavior.APP_EVENTS, "AppEventsCAPIManager", "Cloud bridge credentials saved");
    } 
  }
  
  /**
   * The argument must be a ResourceHolder; any other type throws ClassCastException and nothing is
   * released.
   */
  @Override
  public void release(Object object) {
    ((ResourceHolder)object).release();
  }
  
  /**
   * Identity transcode: returns the same Resource object it received and ignores the options.
   */
  @Override
  public Resource transcode(Resource surface, Options options) {
    return surface;
  }
  
  /**
   * Maps a type code to a number by subtracting 2, except that code 1 is refused.
   */
  public static int fromTypeCode(int typeCode) {
    // Examples: 5 gives 3, 2 gives 0, and 0 gives -2. Codes below 1 produce negative results; only
    // 1 throws.
    if (typeCode != 1)
      return typeCode - 2; 
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  /**
   * Reads fields in strict stream order and returns only the sample rate, total size and sample
   * count; the other fields are read only to advance the reader.
   */
  public static AudioHeader parseAudioFrameHeader(BitReader bitReader) {
    // The first 16 bits are kept only to compare against 44097 when sizing the frame.
    int syncWord = bitReader.readBits(16);
    // A 16-bit size field, so the largest direct size is 65534; 65535 is reserved as the escape
    // value.
    int frameSize = bitReader.readBits(16);
    int headerSize;
    // 0xFFFF escapes to a 24-bit frame size.
    if (frameSize == 65535) {
      // In the escape case the real size follows as 24 more bits and the header counts 7 bytes
      // instead of 4.
      frameSize = bitReader.readBits(24);
      headerSize = 7;
    } else {
      headerSize = 4;
    } 
    // Examples: a direct size of 1000 gives 1004, and an escaped size of 70000 gives 70007. When
    // syncWord is 44097, 2 more are added, giving 1006 or 70009.
    int totalSize = frameSize + headerSize;
    if (syncWord == 44097)
      totalSize += 2; 
    int sampleCount = 0;
    // When this 2-bit field equals 3, a variable-length run follows: 2-bit groups, each followed
    // by a continuation flag, until a flag reads false. The group values are discarded, and at
    // least one group is always read.
    if (bitReader.readBits(2) == 3) {
      do {
        bitReader.readBits(2);
      } while (bitReader.readFlag());
    } 
    // 10 bits, so 0 to 1023. It is only used modulo 5 below to choose sample count adjustments.
    int sequenceCounter = bitReader.readBits(10);
    // Short-circuit matters: the 3-bit field is read only when the flag is set, and the 2-bit skip
    // happens only when that field is above 0. Reading them unconditionally would misalign every
    // later field.
    if (bitReader.readFlag() && bitReader.readBits(3) > 0)
      bitReader.skipBits(2); 
    int sampleRate;
    // One flag selects the rate: false gives 44100 and true gives 48000.
    if (true != bitReader.readFlag()) {
      sampleRate = 44100;
    } else {
      sampleRate = 48000;
    } 
    // 4 bits, so 0 to 15. At 48000, values 14 and 15 fall outside the table and leave sampleCount
    // at 0.
    int frameRateIndex = bitReader.readBits(4);
    // At 44100, only index 13 is recognized, giving 2048. Every other index leaves sampleCount at
    // 0.
    if (sampleRate == 44100 && frameRateIndex == 13) {
      sampleCount = FRAME_SIZE_TABLE[13];
    } else if (sampleRate == 48000 && frameRateIndex < 14) {
      sampleCount = FRAME_SIZE_TABLE[frameRateIndex];
      // The position in a five-step cycle decides the extra sample. Example: index 3 gives 1601; a
      // counter of 6 (6 % 5 = 1) raises it to 1602, while a counter of 7 (7 % 5 = 2) leaves 1601
      // because index 3 is not in the position-2 set.
      int sequenceIndex = sequenceCounter % 5;
      // Positions 1 and 3 add one for indices 3 and 8. Position 2 adds one for 8 and 11, position
      // 4 for 3, 8 and 11, and position 0 never adds.
      if (sequenceIndex == 1 || sequenceIndex == 3) {
        if (frameRateIndex == 3 || frameRateIndex == 8)
          sampleCount++; 
      } else if (sequenceIndex == 2) {
        if (frameRateIndex == 8 || frameRateIndex == 11)
          sampleCount++; 
      } else if (sequenceIndex == 4) {
        if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11)
          sampleCount++; 
      } 
    } 
    // sampleCount is 0 for any combination not matched above, so callers must handle a zero count.
    return new AudioHeader(sampleRate, totalSize, sampleCount);
  }
  
  public static int mapFrameIndex(int index) {
    // Maps 0 to 4 onto 2 to 6 (index + 2), for example 3 gives 5. Any other input, including
    // negatives and 5 or more, returns 0.
    return (index != 0) ? ((index != 1) ? ((index != 2) ? ((index != 3) ? ((index != 4) ? 0 : 6) : 5) : 4) : 3) : 2;
  }
}

/*
 * Wallpaper step of setup: a ViewPager2 carousel of ten bundled images with shrunken neighbouring
 * pages, extra swipe handling, and Next, Skip and More buttons. Next stores the default-wallpaper
 * flag and applies the shown image through WallpaperManager. It then picks a follow-up action from
 * whether overlay permission and notification-listener access are granted, and runs it behind a
 * start interstitial. onResume makes the same kind of choice whenever IS_DEFAULT_WALLPAPER_SET is
 * true. Back presses go to a back ad instead of closing the screen directly.
 */
package com.abc.launcherapp.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.abc.launcherapp.AdsManager;

import app.actions.ActivityLauncher;
import app.actions.PermissionLauncher;
import app.actions.RuleLoader;
import app.actions.ActivityLauncher2;
import app.actions.NavigationClickAction;
import app.actions.TabSwitchAction;
import app.actions.FontCustomizeAction;
import app.actions.TabZeroAction;
import app.actions.MoreNavigationAction;

import app.launcher.ui.SliderAdapter;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

import colors.ColorHelper;

import app.text.SwipeListener;

import app.input.InputContentCommitter;

import model.WallpaperItem;

import app.prefs.ThemePrefs;

import java.io.IOException;
import java.util.ArrayList;

public class WallpaperActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    // Read, and not used, by the ad callbacks that leave this screen.
    public static int mode = DEFAULT_FLAG;
    public static int REQUEST_CODE = DEFAULT_FLAG;
    public TextView skipView, nextView, moreView;
    public ViewPager2 viewPager;
    public ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    public ThemePrefs prefs;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation-bar icon style follows this colour: a light colour turns
        // LIGHT_NAVIGATION_BAR on so the icons draw dark, otherwise only that bit is cleared and
        // the other bits in uiFlags are kept.
        int navColor = getColor(R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26 (O), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = getWindow().getDecorView();
            int uiFlags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(ColorHelper.isLightColor(navColor)
                    ? uiFlags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : uiFlags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        this.setContentView(R.layout.activity_wallpaper);
        prefs = new ThemePrefs(this);
        viewPager = this.findViewById(R.id.viewPagerImageSlider);
        skipView = this.findViewById(R.id.tvSkip);
        moreView = this.findViewById(R.id.tvMore);
        nextView = this.findViewById(R.id.activity_next);
        // The next-button handler applies the image of the current page from this list: page 0 is
        // bg_1 and page 9 is bg_10.
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_1));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_2));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_3));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_4));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_5));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_6));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_7));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_8));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_9));
        wallpapers.add(new WallpaperItem(R.drawable.ic_img_bg_10));
        // The adapter is also handed the pager itself, not just the image list.
        viewPager.setAdapter(new SliderAdapter(wallpapers, viewPager));

        // With clipping off and three pages kept laid out on each side, the neighbouring pages
        // stay drawn at the edges of the current one.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView; turning its overscroll off removes
        // the edge glow at the ends.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Swipes caught by this listener also move one page each way; ViewPager2 clamps
        // setCurrentItem to the adapter's range, so swiping right on page 0 stays on page 0.
        viewPager.setOnTouchListener(new SwipeListener(this) {
            @Override
            public final void onSwipeLeft(){
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
            }
            @Override
            public final void onSwipeRight(){
                viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
            }
        });
        androidx.viewpager2.widget.CompositePageTransformer compositePageTransformer = new androidx.viewpager2.widget.CompositePageTransformer();
        // Puts a 40-pixel gap between pages before the scaling transformer runs.
        compositePageTransformer.addTransformer(new androidx.viewpager2.widget.MarginPageTransformer(40));
        // Added after the margin transformer, so this one runs second on each page.
        compositePageTransformer.addTransformer(new WallpaperPageTransformer());
        viewPager.setPageTransformer(compositePageTransformer);
        viewPager.registerOnPageChangeCallback(new WallpaperPageChangeListener());

        nextView.setOnClickListener(new NavClickListener() {
            @Override
            public final void onClick(View view) {
                // The flag is stored before the wallpaper is applied, so it stays set even when
                // setResource throws.
                prefs.setDefaultWallpaperSet();
                // The carousel repeats its list, so a page from 10 on takes the image it shows.
                int id = wallpapers.get(viewPager.getCurrentItem()).getImage();
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // setResource sets the drawable resource as the system wallpaper; an
                    // IOException is only printed and the button goes on to the follow-up action.
                    wpm.setResource(id);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both granted leads to NavigationClickAction; missing overlay permission leads to
                // TabSwitchAction whatever the listener state; listener access missing on its own
                // leads to TabZeroAction.
                if (Settings.canDrawOverlays(WallpaperActivity.this) && isNotificationListenerEnabled(WallpaperActivity.this)){
                    AdsManager.showStartInterstitial(WallpaperActivity.this, new NavigationClickAction(this, 1));
                }
                else if (!Settings.canDrawOverlays(WallpaperActivity.this)) {
                    AdsManager.showStartInterstitial(WallpaperActivity.this, new TabSwitchAction(this, 1));
                }
                else if (!isNotificationListenerEnabled(WallpaperActivity.this)) {
                    AdsManager.showStartInterstitial(WallpaperActivity.this, new TabZeroAction(this, 1));
                }
                else {
                    AdsManager.showStartInterstitial(WallpaperActivity.this, new FontCustomizeAction(this, 1));
                }
            }
        });
        skipView.setOnClickListener(new NavClickListener() {
            @Override
            public final void onClick(View view) {
                // Skip applies no wallpaper and sets no flag, and goes to the same action that
                // Next uses when only listener access is missing.
                AdsManager.showStartInterstitial(WallpaperActivity.this, new TabZeroAction(this, 1));
            }
        });
        moreView.setOnClickListener(new MoreClickListener() {
            @Override
            public final void onClick(View view) {
                AdsManager.showStartInterstitial(WallpaperActivity.this, new MoreNavigationAction(this, 1));
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume while the flag is true, including the first resume straight after
        // onCreate, so a user who already picked a wallpaper is sent on at once.
        if (prefs.prefs.getBoolean("IS_DEFAULT_WALLPAPER_SET", false)) {
            // Same order of checks as the Next button, but each case starts a different action
            // class.
            if (Settings.canDrawOverlays(WallpaperActivity.this) && isNotificationListenerEnabled(WallpaperActivity.this)) {
                AdsManager.showStartInterstitial(this, new ActivityLauncher(this, 1));
            } else if (!Settings.canDrawOverlays(WallpaperActivity.this)) {
                AdsManager.showStartInterstitial(this, new PermissionLauncher(this, 1));
            } else if (!isNotificationListenerEnabled(WallpaperActivity.this)) {
                AdsManager.showStartInterstitial(this, new RuleLoader(this, 1));
            } else {
                AdsManager.showStartInterstitial(this, new ActivityLauncher2(this, 1));
            }
        }
    }

    /**
     * The button listeners hand themselves to the ad callbacks, which reach this screen through
     * outer: Next and Skip as NavClickListener, More as MoreClickListener.
     */
    public abstract class NavClickListener implements View.OnClickListener {
        public final WallpaperActivity outer = WallpaperActivity.this;
    }

    /**
     * Same shape as the other two listener bases: outer gives code holding the listener a handle
     * on this activity.
     */
    public abstract class BackClickListener implements View.OnClickListener {
        public final WallpaperActivity outer = WallpaperActivity.this;
    }

    public abstract class MoreClickListener implements View.OnClickListener {
        public final WallpaperActivity outer = WallpaperActivity.this;
    }

    // lets the back-press callback run the default back behaviour
    public static void callSuperOnBackPressed(WallpaperActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Reads the secure setting that lists enabled notification listener components and treats
     * access as granted when this package name appears in it as a substring. A missing setting,
     * read as null, counts as not enabled.
     */
    public final boolean isNotificationListenerEnabled(Activity activity) {
        String notificationListeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return notificationListeners != null && notificationListeners.contains(activity.getPackageName());

    }

    @Override
    public final void onBackPressed() {
        // Back does not finish the activity here; it hands an InputContentCommitter with code 2 to
        // showBackAd.
        AdsManager.showBackAd(this, new InputContentCommitter(this, 2));
    }

    /**
     * Private wrapper, so the default back behaviour is reachable only through
     * callSuperOnBackPressed, since onBackPressed above overrides it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

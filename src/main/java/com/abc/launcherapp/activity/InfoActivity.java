/*
 * Shows a six-page walkthrough in a ViewPager, with a row of dot indicators and one next/done
 * button. onCreate builds the InfoItem list, gives it to InfoPagerAdapter and sets pageCount from
 * the list size. It then creates one dot per page before registering the page listener, so the
 * listener's loop over dotViews always finds its views. The button moves forward one page, or on
 * the last page calls onBackPressed. onBackPressed passes the default back behaviour to
 * AdsManager.showBackAd as a callback instead of finishing directly.
 */
package com.abc.launcherapp.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import model.InfoItem;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

import java.util.ArrayList;

import app.launcher.ui.InfoPagerAdapter;

import colors.ColorHelper;

public class InfoActivity extends BaseActivity {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public ImageView skipButton;
    public ArrayList<InfoItem> infoItems;
    /**
     * Set in onCreate from infoItems.size(), so 6 here; the listener and the button click both
     * test against pageCount - 1, which is 5.
     */
    public int pageCount;
    /**
     * Raw list of the dot ImageViews, index i matching page i; entries are cast back to ImageView
     * in the listener.
     */
    public ArrayList dotViews;

    /**
     * Keeps the button icon and the dots in step with the page index passed to onPageScrolled.
     * dotViews must hold exactly pageCount ImageViews in page order, or the loop below fails.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
            // With six items, page 5 shows the done icon and pages 0 to 4 show the next icon.
            if (page == pageCount - 1) {
                skipButton.setImageResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_done);
            } else {
                skipButton.setImageResource(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_next_btn);
            }
            // Each scroll callback reloads and resets the drawables of all dots, not just the two
            // that change.
            Resources res = getResources();
            for (int i = 0; i < pageCount; i++) {
                Drawable drawable;
                // Only the dot at index page is active, e.g. page 2 makes dot 2 active and dots 0,
                // 1, 3, 4 and 5 inactive.
                if(i == page) {
                    drawable = res.getDrawable(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.active_dot);
                } else {
                    drawable = res.getDrawable(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.non_active_dot);
                }
                ((ImageView) dotViews.get(i)).setImageDrawable(drawable);
            }
        }


        // Empty callbacks; only onPageScrolled updates the UI.
        @Override
        public final void onPageScrollStateChanged(int i) {
        }

        @Override
        public final void onPageSelected(int i) {
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int bgColor = getColor(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.color.white);
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = getWindow().getDecorView();
            int flag = decor.getSystemUiVisibility();
            // ORs the light-navigation-bar bit in for a light background or masks it out
            // otherwise, leaving the other visibility bits unchanged.
            decor.setSystemUiVisibility(ColorHelper.isLightColor(bgColor) ? flag | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flag & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.layout.activity_info);
        AdsManager.showNativeAd(this);
        this.viewPager = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.idViewPager);
        this.dotsLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.idLLDots);
        this.skipButton = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.idBtnSkip);
        // The order of the add calls below is the page order in the pager.
        this.infoItems = new ArrayList();
        InfoItem mInfoItem = new InfoItem("Add to Customized ", "Click to add customized lock screen and theme with all new color and wallpaper.", b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_info_add_to_customized_image);
        InfoItem mInfoItem1 = new InfoItem("Select Wallpaper", "Select wallpaper of your preferred choice color and fonts.", b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_info_select_wallpaper_image);
        InfoItem mInfoItem2 = new InfoItem("Click to Color", "Click on background to open dialog to select color from..", b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_info_click_to_color_image);
        InfoItem mInfoItem3 = new InfoItem("Change Wallpaper Color", "Select any color a wallpaper and add a custom color", b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_info_change_wallpaper_color_image);
        InfoItem mInfoItem4 = new InfoItem("Edit Text Style and Color", "Select font and change a text style and fonts color", b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_info_edit_text_style_image);
        InfoItem mInfoItem5 = new InfoItem("Click to Set as Wallpaper", "Click on Done and Easy to set Wallpaper in your Screen", b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.ic_click_to_set_as_wallpaper_image);
        this.infoItems.add(mInfoItem);
        this.infoItems.add(mInfoItem1);
        this.infoItems.add(mInfoItem2);
        this.infoItems.add(mInfoItem3);
        this.infoItems.add(mInfoItem4);
        this.infoItems.add(mInfoItem5);
        this.viewPager.setAdapter(new InfoPagerAdapter(this, this.infoItems));
        // Deriving the count from the list means adding an item adds a dot and moves the last-page
        // checks with no other change.
        this.pageCount = this.infoItems.size();
        this.dotViews = new ArrayList();
        // Every dot starts inactive; only the listener marks one as active.
        for (int k = 0; k < this.pageCount; k++) {
            ImageView dotImageView = new ImageView(this);
            dotImageView.setImageDrawable(getResources().getDrawable(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.drawable.non_active_dot));
            // The margins are 8 pixels on the left and right, not density-scaled.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            // The dot goes into the layout and into dotViews in the same order, keeping view
            // position and list index equal.
            this.dotsLayout.addView(dotImageView, params);
            this.dotViews.add(dotImageView);
        }
        // Register the page change listener; adding it twice would register it twice.
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        // On page 5 of 6 this acts like back; on page 2 it moves to page 3.
        this.skipButton.setOnClickListener(view -> {
            if (this.viewPager.getCurrentItem() == this.pageCount - 1) {
                onBackPressed();
            } else {
                this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
            }

        });
    }
    /**
     * Gives the ad callback and the static helper access to the superclass back behaviour, which
     * the overridden onBackPressed no longer calls itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Lets an ad callback (ActivityLauncher2 kind 0) run the default back behaviour.
     */
    public static void invokeSuperOnBackPressed(InfoActivity activity) {
        activity.superOnBackPressed();
    }
    @Override
    public final void onBackPressed() {
        // Default back handling happens only through the callback passed here, so whether and when
        // it runs is up to AdsManager.
        AdsManager.showBackAd(this, () -> this.superOnBackPressed());
    }
}

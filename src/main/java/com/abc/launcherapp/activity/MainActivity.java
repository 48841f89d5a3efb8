/*
 * Hosts the launcher's main screen: a four-page pager driven by a bottom navigation bar, a side
 * drawer of action buttons, and a toolbar whose title and info icon follow the current page.
 * onCreate first builds a shared exit dialog on AdsManager.AdHelper, then wires up the toolbar,
 * drawer, buttons and pager, and fills the pager last through setupViewPager. Tab taps, the info
 * icon and the background button each go through an AdsManager ad call that is handed an action
 * object. The nested listeners expose the activity as outer for those actions. Back either returns
 * to the home page or takes one of three exit paths chosen by stored preferences.
 */
package com.abc.launcherapp.activity;

import app.settings.PermissionFragment;
import app.settings.SettingsFragment;
import app.settings.WallpaperFragment;
import app.settings.MainSettingsFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.DismissDialogListener;
import com.abc.launcherapp.FinishAffinityListener;
import com.abc.launcherapp.view.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import base.BaseActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;


import app.actions.NavigationClickAction;
import app.actions.MoreNavigationAction;
import app.actions.FontCustomizeAction;
import app.actions.TabOneAction;
import app.actions.TabSwitchAction;
import app.actions.TabZeroAction;

import app.launcher.ui.FragmentTabAdapter;

import colors.ColorHelper;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout rateUsButton,moreButton,permissionButton,shareButton, backgroundButton;
    public DrawerLayout drawerLayout;
    public BottomNavigationView bottomNavigation;
    public ImageView infoIcon;
    public TextView toolbarTitle;
    /**
     * Index of the first pager page, the page that back returns to before any exit path is
     * considered.
     */
    public static final int PAGE_HOME = 0;
    public NonSwipeableViewPager viewPager;

    @Override
    public final void onBackPressed() {
        // On any page but the first, back jumps to it without scroll animation and reselects the
        // home item, so the bar and the pager show the same page.
        if (viewPager.getCurrentItem() != PAGE_HOME) {
            viewPager.setCurrentItem(PAGE_HOME, false);
            bottomNavigation.setSelectedItemId(R.id.navigation_hone);
        } else {
            // On the home page, two stored flags, both true when unset, pick the exit. If the
            // first is false, the app quits at once. If both are true, the shared exit dialog is
            // shown, or the app quits if the dialog was never built. If only the second is false,
            // ExitActivity opens instead.
            if (AdsManager.prefs.getBoolean("key_show_exit", true)) {
                if (AdsManager.prefs.getBoolean("key_is_exit_dialog", true)) {
                    if (AdsManager.AdHelper.exitDialog != null) {
                        AdsManager.AdHelper.exitDialog.show();
                    } else {
                        finishAffinity();
                    }

                } else {
                    startActivity(new Intent(this, ExitActivity.class));
                }
            } else {
                finishAffinity();
            }

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set; white counts as a light colour, so the light navigation
        // bar flag is turned on.
        MainActivity.setLightNavigationBar(this, this.getColor(R.color.white));
        setContentView(R.layout.activity_main);
        // switch every live instance over to mode 1
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The exit dialog and all of the view setup below are done only when showUpdateDialog
        // returns true; otherwise onCreate stops here.
        if (!AdsManager.AdHelper.showUpdateDialog(this)) {
            return;
        }

        // The dialog is kept in a static field so onBackPressed can show it later. Because it is
        // not cancelable, back and outside taps do not close it; only its buttons do.
        AdsManager.AdHelper.exitDialog = new Dialog(this, R.style.FullWidthDialog);
        AdsManager.AdHelper.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AdsManager.AdHelper.exitDialog.setCancelable(false);
        AdsManager.AdHelper.exitDialog.setContentView(R.layout.dialog_exit);

        TextView noButton = AdsManager.AdHelper.exitDialog.findViewById(R.id.iv_no);
        TextView yesButton = AdsManager.AdHelper.exitDialog.findViewById(R.id.iv_yes);
        final ViewGroup containerNativeAds = AdsManager.AdHelper.exitDialog.findViewById(R.id.container_native_view);

        // A native ad is loaded into the dialog's container only when an interstitial loader
        // already exists; otherwise the container is left as laid out.
        if (AdsManager.interstitialLoader != null) {
            AdsManager.InterstitialLoader.loadNativeAd(AdsManager.interstitialLoader, this, containerNativeAds);
        }


        noButton.setOnClickListener(new DismissDialogListener());

        yesButton.setOnClickListener(new FinishAffinityListener(this));
        AdsManager.showBannerAd(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before getSupportActionBar can set its
        // home icon on the next line.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_side_menu);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        drawerLayout = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.viewpager);
        bottomNavigation = findViewById(R.id.navigation);
        infoIcon = findViewById(R.id.ic_info);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // show the side menu icon instead of the drawer indicator
        toggle.setDrawerIndicatorEnabled(false);
        Drawable icon = drawerLayout.getResources().getDrawable(R.drawable.ic_side_menu);
        toggle.setHomeAsUpIndicator(icon);

        // With the indicator disabled, the toggle no longer opens the drawer by itself. This
        // listener therefore closes the start drawer whenever any part of it is visible, including
        // mid-slide, and opens it otherwise.
        toggle.setToolbarNavigationClickListener(v -> {
            if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        drawerLayout.setStatusBarBackground(R.color.white);
        // Registering the toggle as a drawer listener keeps its state in step with drawer slides
        // made by gesture.
        drawerLayout.addDrawerListener(toggle);
        // bring the indicator in line with the current drawer state
        toggle.syncState();
        rateUsButton = findViewById(R.id.rate_us_btn);
        moreButton = findViewById(R.id.more_btn);
        permissionButton = findViewById(R.id.permission_btn);
        shareButton = findViewById(R.id.share_btn);
        backgroundButton = findViewById(R.id.bg_btn);
        // All five drawer buttons share this activity's onClick, which branches on the view id.
        rateUsButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        permissionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        bottomNavigation.setOnItemSelectedListener(new NavigationItemListener());
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("page", "onPageSelected: " + position);
                if (position == 0) {
                    toolbarTitle.setText("iOS Launcher");
                    infoIcon.setVisibility(View.GONE);
                } else if (position == 1){
                    toolbarTitle.setText("Dynamic Island");
                    infoIcon.setVisibility(View.GONE);
                } else if (position == 2) {
                    toolbarTitle.setText("Lock Screen");
                    infoIcon.setVisibility(View.VISIBLE);
                } else {
                    toolbarTitle.setText("Settings");
                    infoIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reuses the scroll handler so that a programmatic or tab-driven page change
                // updates the title and icon the same way a drag does.
                onPageScrolled(position, 0f, 0);
            }
        });
        // With four pages, a limit of 3 keeps every other page within range from any position, so
        // switching tabs does not tear down the other pages' views.
        this.viewPager.setOffscreenPageLimit(3);

        setupViewPager(this.viewPager);
        infoIcon.setOnClickListener(new InfoClickListener());
    }
    private void setupViewPager(NonSwipeableViewPager viewPager) {
        // The order of insertion fixes the page indices 0 to 3, which both the title mapping and
        // the bottom navigation items depend on.
        FragmentTabAdapter viewPagerAdapter = new FragmentTabAdapter(this.getSupportFragmentManager());
        viewPagerAdapter.addFragment(new PermissionFragment(), "LauncherFragment");
        viewPagerAdapter.addFragment(new SettingsFragment(), "SettingsFragment");
        viewPagerAdapter.addFragment(new WallpaperFragment(), "WallpaperFragment");
        viewPagerAdapter.addFragment(new MainSettingsFragment(), "MainSettingFragment");
        viewPager.setAdapter(viewPagerAdapter);
        // With state saving turned off, the pager does not restore its last page after the
        // activity is recreated and starts again at page 0.
        viewPager.setSaveEnabled(false);
    }

    /**
     * Sets or clears only the light navigation bar flag and leaves the other system UI flags
     * untouched; below API 26 nothing changes. For example, white is judged light, so the flag is
     * OR-ed in, while a dark colour has it removed with AND-NOT. The method is static so other
     * activities can call it too.
     */
    public static void setLightNavigationBar(Activity activity, int backgroundColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final View decorView = activity.getWindow().getDecorView();
            final int systemUiVisibility = decorView.getSystemUiVisibility();

            decorView.setSystemUiVisibility(ColorHelper.isLightColor(backgroundColor)
                    ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Opens the app's own store listing, built from its package name, whether or not
                // the drawer was open.
                case R.id.rate_us_btn:
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    } else {
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    break;
                case R.id.more_btn:
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    AdsManager.AdHelper.openDeveloperApps(this);
                    break;
                case R.id.permission_btn:
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    break;
                case R.id.share_btn:
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    AdsManager.AdHelper.shareApp(this);
                    break;
                case R.id.bg_btn:
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }
                    // The interstitial runs first, and NavigationClickAction, built with this
                    // activity, continues afterwards.
                    AdsManager.showStartInterstitial(this, new NavigationClickAction(this, 0));
                    break;

            }
        } catch (Exception e) {

        }
    }

    /** Bottom navigation: after the ad, the pager shows the tapped tab's page. */
    public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
        /**
         * The actions receive this listener rather than the activity; outer is how the activity is
         * reached from it.
         */
        public final MainActivity outer = MainActivity.this;

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each of the four known items passes its own action to showAdThen and returns true,
            // so the item is shown as selected. An unknown id returns false and leaves the
            // selection unchanged.
            int id = item.getItemId();
            if (id == R.id.navigation_hone) {
                AdsManager.showAdThen(outer, new TabZeroAction(this, 0));
            } else if (id == R.id.navigation_island) {
                AdsManager.showAdThen(outer, new TabOneAction(this, 0));
            } else if (id == R.id.navigation_lock) {
                AdsManager.showAdThen(outer, new FontCustomizeAction(this, 0));
            } else if (id == R.id.navigation_settings) {
                AdsManager.showAdThen(outer, new TabSwitchAction(this, 0));
            } else {
                return false;
            }
            return true;
        }
    }

    /** The info icon: after the ad, the how-to pages open. */
    public final class InfoClickListener implements View.OnClickListener {
        public final MainActivity outer = MainActivity.this;

        @Override
        public void onClick(View v) {
            // As with tab taps, the listener and not the activity is given to the action, and
            // outer links back to the activity.
            AdsManager.showStartInterstitial(outer, new MoreNavigationAction(this, 0));
        }
    }
}

/*
 * Hosts the launcher's home screen, built from one layout with a paged app grid, a dock row and a
 * sliding panel that holds a notification fragment and a control-center fragment. onCreate reads
 * intent extras to choose the screen: the app pages, a category view or a search view. The pages
 * come from setupDefaultAppPages, which copies LauncherHelper.allApps; when that list is empty it
 * calls loadAppList, whose background task calls setupDefaultAppPages again once it finishes.
 * Package add and remove broadcasts feed into the same reload path. onResume applies saved
 * preferences to services and panel touch, opens a panel when AssistiveTouchService has set a
 * flag, and schedules a daily alarm while another app is the default home. The static instance and
 * slidingPanel fields are shared with other classes and are replaced by each onCreate.
 */
package com.abc.launcherapp.activity;

import app.settings.AppLibraryFragment;
import app.settings.ControlCenterFragment;
import app.settings.NotificationFragment;
import app.settings.SearchFragment;
import app.settings.ViewCategoryFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.LockScreen.theme.ActiveLockService;
import com.abc.launcherapp.receiver.AlarmStartReceiver;
import com.abc.launcherapp.service.AssistiveTouchService;
import com.abc.launcherapp.slideuplayout.SlidingUpPanelLayout;
import com.rd.PageIndicatorView;

import base.BaseActivity;

import app.launcher.utils.AppScreen;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.LockScreenHelper;
import app.launcher.utils.LockType;
import app.launcher.utils.NavigationBarHelper;
import app.launcher.utils.NavigationMode;
import app.launcher.utils.OnAppsLoadedListener;
import app.launcher.utils.SettingsKeys;
import app.launcher.utils.ControlViewManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.actions.SetLauncherCallback;
import app.actions.HideViewClickListener;
import app.actions.PanelSlideListener;

import app.launcher.ui.StateFragmentAdapter;
import app.launcher.ui.DefaultAppsAdapter;

import app.category.task.AppListTask;

import launcher.ui.DrawableTranscoder;

import app.prefs.ThemePrefs;

public class SetLauncherActivity extends BaseActivity {
    /**
     * Set in onCreate to the activity created most recently; it is static so other classes can
     * reach the running launcher.
     */
    public static SetLauncherActivity instance;
    /**
     * Static so collapsePanelIfExpanded can work without an instance; it stays null until the
     * first onCreate runs findViewById.
     */
    public static SlidingUpPanelLayout slidingPanel;
    /**
     * Filled from the ARR_CATEGORY_LIST extra and passed unchanged to ViewCategoryFragment.
     */
    public ArrayList categoryList;
    /**
     * Registered by registerPackageReceiver and unregistered in onDestroy; null while no receiver
     * has been registered.
     */
    public BroadcastReceiver packageReceiver;
    /**
     * Kept so the next setupDefaultAppPages call can unregister it before it registers a callback
     * with the new page count.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public FrameLayout controlCenterFrame;
    public DefaultAppsAdapter defaultAppAdapter;
    public LinearLayout frameLayout;
    public LinearLayout helpSwipeLayout;
    public RelativeLayout rootLayout;
    public RelativeLayout statusBarLayout;
    public RelativeLayout subRootLayout;
    public RelativeLayout viewPagerLayout;
    public ViewPager2 mainViewPager;
    public ControlViewManager panelController;
    public FrameLayout notificationFrame;
    public PageIndicatorView pageIndicator;
    public ThemePrefs prefs;
    /**
     * Holds the progress dialog and its activity from the latest loadAppList;
     * dismissProgressDialog reads the dialog from here.
     */
    public DrawableTranscoder progressHolder;
    public RecyclerView defaultAppList;
    public String categoryName;
    public LauncherHelper helper;
    public View controlCenterView;
    public StateFragmentAdapter pagerAdapter;
    /**
     * The control-center fragment is the only entry added; onActivityResult passes write-settings
     * results to index 0.
     */
    public ArrayList fragments = new ArrayList<>();
    /**
     * Refilled from LauncherHelper.allApps on every setupDefaultAppPages call; the page adapter is
     * built from this list.
     */
    public ArrayList defaultApps = new ArrayList<>();
    public boolean active = true;
    /**
     * Set when the panel comes to rest; the next drag then picks the panel it opens (PanelSlideListener).
     */
    public boolean pendingSlide = true;
    /**
     * Stays on the main screen when the intent has no NAVIGATION_TYPE extra; if the extra holds
     * null, onCreate skips every screen branch.
     */
    public AppScreen navigationType = AppScreen.MAIN_SCREEN;

    /**
     * Puts a new NotificationFragment with empty arguments into notificationFrame, replacing any
     * that is already there. onCreate calls it when the listener is enabled, and onActivityResult
     * calls it after notification access comes back. Any exception from building or committing the
     * transaction is printed and swallowed.
     */
    public final void showNotificationPanel() {
        try {
            Fragment fragment = new NotificationFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.notificationFrame, fragment);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadAppList() {
        // A dialog from a load still under way is closed before its holder is replaced.
        dismissProgressDialog();
        DrawableTranscoder holder = new DrawableTranscoder(this);
        progressHolder = holder;
        // While the activity is finishing no dialog is shown and holder.dialog stays unset;
        // dismissProgressDialog checks for null.
        if (!isFinishing()) {
            Dialog dialog = ProgressDialog.show(holder.activity, null, null, true);
            holder.dialog = dialog;
            dialog.setContentView(LayoutInflater.from(holder.activity)
                    .inflate(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.layout.dialog_progress, null));
            // The window background is made transparent so that only the inflated progress layout
            // is seen.
            holder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final AppListTask task = new AppListTask(this, new OnAppsLoadedListener() {
            @Override
            public void onAppsLoaded() {
                // The page index is read before the pages are rebuilt and set again afterwards, so
                // a user on page 2 is still on page 2 when the reload ends.
                int currRow = mainViewPager.getCurrentItem();
                setupDefaultAppPages();
                mainViewPager.setCurrentItem(currRow);
                dismissProgressDialog();
            }
        });

        // The list loads in the background; the callback above rebuilds the pages when it is done.
        task.execute();
    }

    /**
     * Does nothing when no load has started, when the holder has no dialog or when the holder's
     * activity is finishing.
     */
    public final void dismissProgressDialog() {
        DrawableTranscoder holder = progressHolder;
        if (holder != null) {
            Activity activity = holder.activity;
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = holder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * true is used when the panel opens: both fragment roots get the wallpaper, the notification
     * swipe hint shows and the launcher's own status bar is hidden. false makes both roots
     * transparent, hides the hint and shows the status bar again. The fragments' static view
     * fields are touched only after the fragment manager finds that fragment in its frame.
     */
    public final void setControlCenterVisible(boolean isVisible) {
        Fragment frag = getSupportFragmentManager().findFragmentById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.controlCenterFrame);
        ControlCenterFragment controlCenterFragment = frag instanceof ControlCenterFragment ? (ControlCenterFragment) frag : null;
        if (controlCenterFragment != null) {
            if (!isVisible) {
                ControlCenterFragment.rootLayout.setBackground(new ColorDrawable(ControlCenterFragment.hostActivity.getResources().getColor(android.R.color.transparent)));
            } else {
                LauncherHelper.setBackgroundWallpaper(ControlCenterFragment.hostActivity, ControlCenterFragment.rootLayout, true);
            }
        }
        NotificationFragment fragment = getNotificationFragment();
        if (fragment != null) {
            if (!isVisible) {
                NotificationFragment.swipeInfoLayout.setVisibility(View.INVISIBLE);
                NotificationFragment.rootLayout.setBackground(new ColorDrawable(NotificationFragment.activity.getResources().getColor(android.R.color.transparent)));
            } else {
                NotificationFragment.swipeInfoLayout.setVisibility(View.VISIBLE);
                LauncherHelper.setBackgroundWallpaper(NotificationFragment.activity, NotificationFragment.rootLayout, false);
            }
        }
        if (!isVisible) {
            statusBarLayout.setVisibility(View.VISIBLE);
        } else {
            statusBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses an open panel first. The current page's fragment is found by the tag "f" plus the
     * pager position, which is how ViewPager2's fragment adapter tags fragments when item ids
     * equal positions. On the app library page, back pops one back-stack entry if there is one and
     * shows the library again, so the activity stays open. On any other page the call goes to
     * AdsManager.showBackAd with a SetLauncherCallback.
     */
    @Override
    public final void onBackPressed() {
        collapsePanelIfExpanded();
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("f" + mainViewPager.getCurrentItem());
        if (currentFragment instanceof AppLibraryFragment) {
            FragmentManager fm = getSupportFragmentManager();
            int backStackCount = fm.getBackStackEntryCount();
            if (backStackCount > 0) {
                fm.popBackStack();
            }
            AppLibraryFragment fragment = (AppLibraryFragment) currentFragment;
            fragment.setAppLibraryVisible(true);
        } else {
            AdsManager.showBackAd(this, new SetLauncherCallback(this));
        }
    }

    /**
     * Lets code outside this class run the default back handling, which can only be reached
     * through super from inside the subclass.
     */
    public static void invokeSuperOnBackPressed(SetLauncherActivity tempContext) {
        tempContext.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so these
        // calls come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.layout.activity_set_layout);

        // instance is assigned first because LauncherHelper is built from it on the next line.
        instance = this;
        helper = new LauncherHelper(instance);
        DevicePolicyManager mDevicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);

        prefs = new ThemePrefs(this);

        // A wrong-typed extra throws, for example a ClassCastException; the exception is printed
        // and the fields keep their defaults.
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                if (bundle.containsKey("NAVIGATION_TYPE"))
                    navigationType = (AppScreen) getIntent().getExtras().getSerializable("NAVIGATION_TYPE");
                if (getIntent().getExtras().containsKey("NAVIGATION_BTN_TYPE")) {
                    NavigationMode navigationBtnTypee = (NavigationMode) getIntent().getExtras().getSerializable("NAVIGATION_BTN_TYPE");
                }
                if (getIntent().getExtras().containsKey("ARR_CATEGORY_NAME"))
                    categoryName = getIntent().getStringExtra("ARR_CATEGORY_NAME");
                if (getIntent().getExtras().containsKey("ARR_CATEGORY_LIST"))
                    categoryList = getIntent().getParcelableArrayListExtra("ARR_CATEGORY_LIST");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rootLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutRoot);
        subRootLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutSubRoot);
        viewPagerLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutViewPager);
        helpSwipeLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutHelpSwipe);
        mainViewPager = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.mainViewPager);
        pageIndicator = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.pageIndicatorView);
        defaultAppList = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.rvDefaultAppList);
        controlCenterView = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.viewControlCenter);
        slidingPanel = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.slidingPaneLayout);
        notificationFrame = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.notificationFrame);
        controlCenterFrame = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.controlCenterFrame);
        statusBarLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutStatusBar);
        frameLayout = findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutFrameLayout);

        // Built with a null second argument; onResume calls refresh on it each time the activity
        // comes back.
        panelController = new ControlViewManager(this, null);

        // push the pager below the system status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, and the top margin is then 0.
        // If the status bar is 63 px high, the pager starts 63 px below the top.
        int statusBarHeight = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, statusBarHeight, 0, 0);
        viewPagerLayout.setLayoutParams(params);

        LauncherHelper.setBackgroundWallpaper(this, rootLayout, false);
        new NavigationBarHelper().applyNavigationBarMargin(this, subRootLayout);

        // Only the main screen shows the pager, registers the package receiver and builds the
        // pages. The category and search screens hide the pager and put their fragment into
        // frameMainLayout.
        if (navigationType != null) {
            Fragment fragment = null;
            switch (navigationType) {
                case MAIN_SCREEN:
                    viewPagerLayout.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                    registerPackageReceiver();
                    setupDefaultAppPages();

                    // show help screen
                    boolean firstTime = prefs.prefs.getBoolean("IS_SHOW_HELP_SCREEN", true);
                    // The default of true shows the hint on the first launch; writing false right
                    // away hides it on every later launch.
                    if (firstTime) {
                        helpSwipeLayout.setVisibility(View.VISIBLE);
                        prefs.editor.putBoolean("IS_SHOW_HELP_SCREEN", false);
                        prefs.editor.commit();
                    } else
                        helpSwipeLayout.setVisibility(View.GONE);
                    break;

                case VIEW_APP_CATEGORY:
                    viewPagerLayout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    fragment = new ViewCategoryFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ARR_CATEGORY_NAME", categoryName);
                    bundle1.putParcelableArrayList("ARR_CATEGORY_LIST", categoryList);
                    fragment.setArguments(bundle1);

                    break;

                case SEARCH_APPS:
                    viewPagerLayout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    fragment = new SearchFragment();

                    break;
            }

            if (fragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.frameMainLayout, fragment);
                transaction.commit();
            }
        }

        // The control-center fragment is added on every screen type, not only the main screen.
        try {
            Fragment controlCenterFragment = new ControlCenterFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(SettingsKeys.showSwipeInfoKey, false);
            bundle.putSerializable(SettingsKeys.controlCenterTypeKey, LockType.SWIPE_STATUS_BAR);
            controlCenterFragment.setArguments(bundle);
            // Write-settings results come back to this activity and go on to this fragment.
            fragments.add(controlCenterFragment);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.controlCenterFrame, controlCenterFragment);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without listener access the notification frame stays empty until onActivityResult gets
        // the notification access result.
        if (helper.isNotificationListenerEnabled(this)) {
            showNotificationPanel();
        }
        // The return value is ignored here; onResume uses it to decide whether to schedule the
        // alarm.
        LauncherHelper.requestPermissionsIfNeeded(this);
        helpSwipeLayout.setOnClickListener(new HideViewClickListener(this));
        SlidingPanelListener panelSlideListener = new SlidingPanelListener(this);
        // The add holds the list's own lock, so other code that locks the same list sees the add
        // as a single step.
        synchronized (slidingPanel.panelSlideListeners) {
            slidingPanel.panelSlideListeners.add(panelSlideListener);
        }

        // Set apart from the listener list above; this single listener is where pendingSlide is
        // consulted.
        slidingPanel.slideListener = new PanelSlideListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // widthPixels can be reported as 0; in that case the panel gets 1080 px as its screen
        // width.
        if (width == 0) {
            width = 1080;
        }

        slidingPanel.screenWidth = width;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds the pages so changes made while the launcher was in the background appear.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (prefs != null) {
            // Each flag defaults to true, so a feature is on until its preference is saved as
            // false.
            LauncherHelper.notificationPanelEnabled = prefs.prefs.getBoolean("IS_NOTIFICATION_PANEL_ENABLED", true);
            LauncherHelper.controlCenterEnabled = prefs.prefs.getBoolean("IS_CONTROL_CENTER_PANEL_ENABLED", true);
            LauncherHelper.use12HourFormat = prefs.prefs.getBoolean("IS_12_HOUR_FORMAT", true);
            prefs.prefs.getBoolean("IS_SHOW_BATTERY_PER", true);
            LauncherHelper.assistiveTouchEnabled = prefs.prefs.getBoolean("IS_ASSETIVE_TOUCh_ENABLED", true);
            // The lock service follows the lockscreen_setting preference, which defaults to
            // enabled.
            boolean isEnabled = getSharedPreferences("lockscreen_setting", Context.MODE_PRIVATE).getBoolean("sb_enable_screen_lock", true);
            if (isEnabled) {
                LockScreenHelper.startLockService(this);
            } else {
                stopService(new Intent(this, ActiveLockService.class));
            }
            Intent touchIntent = new Intent(this, AssistiveTouchService.class);
            // Without overlay permission the assistive touch service is neither started nor
            // stopped here.
            if (Settings.canDrawOverlays(this)) {
                if (LauncherHelper.assistiveTouchEnabled) {
                    startService(touchIntent);
                } else {
                    stopService(touchIntent);
                }
            }
            // Panel dragging is turned off only when both the notification panel and the control
            // center are disabled.
            if (LauncherHelper.notificationPanelEnabled || LauncherHelper.controlCenterEnabled) {
                slidingPanel.setTouchEnabled(true);
            } else {
                slidingPanel.setTouchEnabled(false);
            }

            if (panelController != null) {
                panelController.refresh();
            }

            // The static flag is cleared before the relaunch, so the new instance's onResume does
            // not relaunch again.
            if (LauncherHelper.isRefreshing) {
                LauncherHelper.isRefreshing = false;
                LauncherHelper.relaunchLauncher(this);
            }
            if (LauncherHelper.isSaving) {
                LauncherHelper.isSaving = false;
                LauncherHelper.relaunchLauncher(this);
            }
        }

        // Each flag is cleared after it is handled. If both are set, the second block
        // runs last, leaving the control center visible and the notification frame hidden.
        if (AssistiveTouchService.openNotifications) {
            // Shows the notification side of the panel, refreshes the fragment's empty-state view
            // and expands the panel.
            controlCenterFrame.setVisibility(View.GONE);
            notificationFrame.setVisibility(View.VISIBLE);
            helper.isNotificationListenerEnabled(this);
            NotificationFragment fragment = getNotificationFragment();
            if (fragment != null) {
                fragment.refreshEmptyState();
            }

            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            setControlCenterVisible(true);
            AssistiveTouchService.openNotifications = false;
        }
        if (AssistiveTouchService.openControlCenter) {
            controlCenterFrame.setVisibility(View.VISIBLE);
            notificationFrame.setVisibility(View.GONE);
            // The control center is shown after a write-settings permission request; any result is
            // passed on by onActivityResult.
            LauncherHelper.requestWriteSettingsPermission(this, false);
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            setControlCenterVisible(true);
            AssistiveTouchService.openControlCenter = false;
        }
        // check whether this app is the current default home app
        String packageName = this.getPackageName();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // When no default home is set, resolveActivity returns the system chooser in package
        // "android". That name is mapped to "", so it never matches this package and the chooser
        // counts as not home.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(homeIntent, 0);
        ActivityInfo activityInfo;
        boolean isHome = resolveInfo != null && (activityInfo = resolveInfo.activityInfo) != null
                && (activityInfo.packageName.equals("android") ? "" : resolveInfo.activityInfo.packageName).equals(packageName);
        if (!isHome) {
            // The default is one day and one millisecond ago, so with no saved time the gap is
            // 86,400,001 ms, which beats the 86,400,000 ms limit and the first check passes.
            long lastTime = prefs.prefs.getLong("LAST_BG_DEFAULT_SHOWN_TIME", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) - 1);
            Log.e("SetLauncherActivity", "SCHEDULE SET >>>> PAST TIME Duration >>> " + (System.currentTimeMillis() - lastTime) + " 1 DAY TIME >>> " + TimeUnit.DAYS.toMillis(1));
            // At most one schedule a day: the timestamp is saved only after permissions are
            // granted and the alarm is set.
            if ((System.currentTimeMillis() - lastTime) > TimeUnit.DAYS.toMillis(1)) {
                if (LauncherHelper.requestPermissionsIfNeeded(this)) {
                    // The hour comes from SET_SHOW_DIALOG_HOUR, or the current hour when it is
                    // missing. Minutes and seconds are zeroed, so at 14:35 with no saved hour the
                    // time is 14:00 today, which has already passed, and AlarmManager delivers a
                    // past time at once.
                    int startTime = prefs.prefs.getInt("SET_SHOW_DIALOG_HOUR", -1);
                    if (startTime < 0) {
                        startTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    }
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    // FLAG_IMMUTABLE is required for PendingIntents on recent Android targets;
                    // request code 0 and the same receiver intent give the same PendingIntent each
                    // time.
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmStartReceiver.class), PendingIntent.FLAG_IMMUTABLE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, startTime);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 0, alarmIntent);
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                    Log.e("SetLauncherActivity", "START_TIME >>> " + calendar.get(Calendar.HOUR_OF_DAY) + " : " + calendar.get(Calendar.MINUTE));
                    // The receiver is enabled at runtime so it can get the alarm; DONT_KILL_APP
                    // keeps the app process running while the state changes.
                    ComponentName receiver = new ComponentName(this, AlarmStartReceiver.class);
                    PackageManager pm = getPackageManager();
                    pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    prefs.editor.putLong("LAST_BG_DEFAULT_SHOWN_TIME", System.currentTimeMillis());
                    prefs.editor.commit();
                }
            }
        }
    }

    /**
     * Sends each request code to its own handler; only the write-settings code goes to a fragment,
     * and codes that match nothing go to super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LauncherHelper.notificationRequestCode) {
            Pattern pattern = LauncherHelper.urlPattern;
        } else if (requestCode == LauncherHelper.notificationAccessRequestCode) {
            // Once notification access returns, the notification panel is created and the package
            // receiver is registered, which replaces any receiver already registered.
            showNotificationPanel();
            Log.e("SetLauncherActivity", "ON_ACTIVITY_RESULT >>> REGISTER_BROADCAST");
            registerPackageReceiver();
        } else if (requestCode == 1252) {
            // For request code 1252 the lock setting is read again and the assistive touch service
            // is started without the preference and overlay checks that onResume applies.
            boolean isEnabled = getSharedPreferences("lockscreen_setting", Context.MODE_PRIVATE).getBoolean("sb_enable_screen_lock", true);
            if (isEnabled) {
                LockScreenHelper.startLockService(this);
            } else {
                stopService(new Intent(this, ActiveLockService.class));
            }
            startService(new Intent(this, AssistiveTouchService.class));
        } else {
            // The result goes to the control-center fragment only when the write-settings code
            // matches and that fragment was added in onCreate.
            if (fragments != null && fragments.size() > 0 && requestCode == LauncherHelper.writeSettingsRequestCode) {
                ((Fragment) fragments.get(0)).onActivityResult(requestCode, resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Needs slidingPanel to be set by onCreate; onBackPressed calls it before anything else.
     */
    public static void collapsePanelIfExpanded() {
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Clears LauncherHelper.notifications, registers a receiver for package add and remove, then
     * sends a broadcast with COMMAND=LIST to the notification listener action. The clear happens
     * before that broadcast is sent.
     */
    public final void registerPackageReceiver() {
        LauncherHelper.notifications.clear();
        // A receiver from an earlier call is replaced, not left registered beside the new one.
        if (packageReceiver != null)
            unregisterReceiver(packageReceiver);
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The data string has the form "package:com.example.app"; removing the prefix
                // leaves "com.example.app".
                String packageName = intent.getDataString();
                packageName = packageName.replaceAll("package:", "");
                // A removal is sent on as an APP_REMOVE_UPDATE_LIST broadcast carrying the package
                // name; an install reloads the whole app list behind the progress dialog.
                if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                    Intent removeIntent = new Intent("APP_REMOVE_UPDATE_LIST");
                    removeIntent.putExtra("REMOVED_PACKAGE_NAME", packageName);
                    SetLauncherActivity.this.sendBroadcast(removeIntent);
                } else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    loadAppList();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        Intent i = new Intent("com.abc.launcherapp.service.NOTIFICATION_LISTENER_SERVICE");
        i.putExtra("COMMAND", "LIST");
        sendBroadcast(i);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a receiver that registerPackageReceiver actually registered is unregistered.
        if (packageReceiver != null)
            unregisterReceiver(packageReceiver);
        Log.e("SetLauncherActivity", "ON_DESTROY >>> CALLED");
    }

    /**
     * Returns null when notificationFrame holds no fragment or holds one of another type.
     */
    public final NotificationFragment getNotificationFragment() {
        Fragment frag = getSupportFragmentManager().findFragmentById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.notificationFrame);
        return (frag instanceof NotificationFragment) ? (NotificationFragment) frag : null;
    }

    /**
     * Builds the pager from a copy of LauncherHelper.allApps, with one extra page after the app
     * pages. On the extra page the indicator and dock are hidden and the wallpaper is set
     * differently. When the copy is empty, the work goes to loadAppList, which calls this method
     * again when its task finishes.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setupDefaultAppPages() {

        defaultApps.clear();
        defaultApps.addAll(LauncherHelper.allApps);

        if (defaultApps != null && defaultApps.size() > 0) {
            // Number of app pages plus one. For example, 50 apps with pageSize 24 give 50/24 =
            // 2.08, ceil gives 3, and adding 1 gives 4 pages, indexed 0 to 3.
            int totalPages = (int) Math.ceil(Float.parseFloat(String.valueOf((float) defaultApps.size() / LauncherHelper.pageSize))) + 1;
            pagerAdapter = new StateFragmentAdapter(this, defaultApps, totalPages);
            mainViewPager.setAdapter(pagerAdapter);
            // The indicator counts only the app pages, so with 4 pages it shows 3 dots.
            pageIndicator.setCount(totalPages - 1);

            // The callback of an earlier call, with its old page count, is taken off first.
            if (pageChangeCallback != null)
                mainViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            mainViewPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    boolean isLastPage = false;
                    // The extra page is the last index, totalPages - 1; there the indicator and
                    // the dock row are hidden.
                    if (position == totalPages - 1) {
                        isLastPage = true;
                        pageIndicator.setVisibility(View.GONE);
                        defaultAppList.setVisibility(View.GONE);

                    } else {
                        isLastPage = false;
                        pageIndicator.setVisibility(View.VISIBLE);
                        defaultAppList.setVisibility(View.VISIBLE);
                        // Positions 0 up to totalPages - 2 match the indicator dots one to one,
                        // because the extra page comes last.
                        pageIndicator.setSelection(position);
                    }
                    // The wallpaper is applied again on every page change, with the last-page flag
                    // passed to it.
                    LauncherHelper.setBackgroundWallpaper(SetLauncherActivity.this, rootLayout, isLastPage);


                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The dock adapter is built once, over a grid of 4 columns; later calls only tell it
            // to refresh. When dockApps is null or empty the dock is left as it was.
            if (LauncherHelper.dockApps != null && LauncherHelper.dockApps.size() > 0) {
                if (defaultAppAdapter == null) {
                    defaultAppList.setLayoutManager(new GridLayoutManager(this, 4));
                    defaultAppAdapter = new DefaultAppsAdapter(this, LauncherHelper.dockApps);
                    defaultAppList.setAdapter(defaultAppAdapter);
                } else {
                    defaultAppAdapter.notifyDataSetChanged();
                }
            }
            // The pages were built from apps already in memory, so any progress dialog from a load
            // still showing is closed.
            dismissProgressDialog();
        } else {
            // No apps are in memory yet, so a background load starts, and its callback calls this
            // method again.
            loadAppList();
        }
    }



    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (!LauncherHelper.notificationPanelEnabled) {
            if (LauncherHelper.controlCenterEnabled) {
            }
        }
    }
}

package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.abc.launcherapp.AdsManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The launcher icon opens the splash, which hands on to the start screen or the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicBoolean splashWaited = new AtomicBoolean();

    @Before
    @After
    public void freshProcess() {
        // Statics outlive a test in Robolectric; a new process starts with no ad state and no user,
        // and no case leaves its ad state, such as its ad ids, to the next test class.
        AdsManager.prefs = null;
        AdsManager.interstitialLoader = null;
        AdsManager.firstLaunch = true;
        AdsManager.skipStartAd = false;
        FirebaseAuth.getInstance().f = null;
    }

    /** Starts the manifest's launcher intent and returns the activity the splash starts. */
    private Intent tapIcon() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        CountDownLatch appList = HomeApps.holdBackground(splashWaited);
        Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        HomeApps.release(appList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensStartScreen() throws Exception {
        assertEquals(StartActivity.class.getName(), tapIcon().getComponent().getClassName());
        // The splash was up, its animation started, before the app list was read.
        assertFalse(splashWaited.get());
    }

    @Test
    public void opensMainOnceStartScreenIsOff() throws Exception {
        new AdsManager.PrefsHelper(app).putBoolean("key_show_start", false);
        assertEquals(MainActivity.class.getName(), tapIcon().getComponent().getClassName());
    }

    @Test
    public void aFailedAdLetsEachStepGoOnOnce() throws Exception {
        // Remote settings stored by an earlier start: ad ids, no preloading, an ad at every step.
        AdsManager.PrefsHelper remote = new AdsManager.PrefsHelper(app);
        remote.putBoolean("key_show_start", false);
        remote.putBoolean("key_is_preload", false);
        remote.putString("key_id_start_interstitial", "start");
        remote.putString("key_id_interstitial", "common");
        remote.putInt("key_id_showicon", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapIcon()).setup().get();
        // The first tap goes on at once, the second once the start ad fails, the third once the common one fails.
        for (int tap = 1; tap <= 3; tap++) {
            main.findViewById(R.id.bg_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        int opened = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened += next.getComponent().getClassName().equals(MoreWallpaperActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(3, opened);
    }

    @Test
    public void signedInUserAlsoHandsOn() throws Exception {
        tapIcon();
        assertNotNull(FirebaseAuth.getInstance().f);
        // The second start takes the signed-in branch: the remote settings node answers, then the splash goes on.
        assertEquals(StartActivity.class.getName(), tapIcon().getComponent().getClassName());
    }

    @Test
    public void updateGateBlocksWithItsDialog() throws Exception {
        new AdsManager.PrefsHelper(app).putInt("key_app_version_code", 4);
        Intent next = tapIcon();
        Activity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update Your App", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // The screen stops setting itself up: its start button does nothing.
        assertFalse(start.findViewById(R.id.iv_start).hasOnClickListeners());
    }
}

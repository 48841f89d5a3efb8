/*
 * Checks StartActivity's buttons. The start button picks its target from the
 * IS_DEFAULT_WALLPAPER_SET flag in launcher_prefs: WallpaperActivity when unset, MainActivity when
 * set. Share, rate, privacy and more-apps each fire their own intent. The privacy link is read
 * from AdsManager's key_policy_url, and more-apps falls back to a toast when no developer name is
 * stored.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        AdsManager.prefs = null; // the ad layer's prefs are read from this run's application
    }

    /**
     * Builds a fresh start screen, presses start and returns the activity it started.
     */
    private Intent clickStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.iv_start).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheWallpaperScreen() {
        assertEquals(WallpaperActivity.class.getName(), clickStart().getComponent().getClassName());
    }

    @Test
    public void onceAWallpaperIsSetStartOpensTheSettingsHub() {
        app.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_DEFAULT_WALLPAPER_SET", true).commit();
        assertEquals(MainActivity.class.getName(), clickStart().getComponent().getClassName());
    }

    @Test
    public void shareRatePrivacyAndMoreAppsFireTheirIntents() {
        // The privacy URL comes from AdsManager's preferences and is seeded before the screen is
        // built.
        new AdsManager.PrefsHelper(app).putString("key_policy_url", "https://example.org/policy");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        // Share wraps an ACTION_SEND intent in a chooser.
        start.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        // Rate links to this package's own store page.
        start.findViewById(R.id.ll_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());

        start.findViewById(R.id.ll_policy).performClick();
        assertEquals("https://example.org/policy", shadowOf(app).getNextStartedActivity().getDataString());

        // no developer name stored: a toast, no store search
        start.findViewById(R.id.ll_more).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("No more apps to show.", ShadowToast.getTextOfLatestToast());
    }
}

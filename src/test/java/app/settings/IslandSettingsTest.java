/*
 * Each test first calls page(), which writes or clears the secure settings that list the enabled
 * accessibility services and notification listeners. page() then builds MainActivity, switches the
 * bottom navigation to the island page and returns the view of SettingsFragment. The tests check
 * the setup panel and its consent dialog, that resuming the activity reads the accessibility grant
 * again, that each control writes its SharedPreferences key, and that an image returned from the
 * gallery picker becomes the system wallpaper. The shadow class keeps the GIF library's
 * setResource from running its real code.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import com.abc.launcherapp.activity.HomeApps;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.service.AccessibilityServiceExt;
import com.abc.launcherapp.service.MyNotificationServiceCustom;
import com.skydoves.colorpickerview.ColorPickerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The island settings page (SettingsFragment, page 1 of the settings hub). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IslandSettingsTest.ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif")
public class IslandSettingsTest {
    /**
     * JUnit makes a new test instance for each test, so this field holds the application of the
     * current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity hub;
    /**
     * The controller is kept so a test can pause and resume the same activity and make the page
     * check its grants again.
     */
    private ActivityController<MainActivity> hubController;

    /** The GIF library's native decoder can't load on the host; the consent icon is a PNG, which it hands back to ImageView anyway. */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class ShadowGifViewUtils {
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    private View page(boolean granted) {
        // Each entry is the package, a slash and the service class; with granted false it is null,
        // so no service of this app is listed.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                granted ? app.getPackageName() + "/" + AccessibilityServiceExt.class.getName() : null);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? app.getPackageName() + "/" + MyNotificationServiceCustom.class.getName() : null);
        com.abc.launcherapp.AdsManager.prefs = null;
        hubController = Robolectric.buildActivity(MainActivity.class).setup();
        hub = hubController.get();
        // Clicking the island item switches the hub to SettingsFragment, and idling runs the
        // posted work before the fragment's view is looked up.
        hub.bottomNavigation.findViewById(R.id.navigation_island).performClick();
        NotificationCentreTest.idle();
        HomeApps.drainStarted();
        return hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingsFragment).findFirst().get().getView();
    }

    private Intent agree() {
        // Presses the positive button of the newest dialog and returns the next started activity,
        // which the tests expect to be a system settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Searches the view tree depth first and returns the first ColorPickerView, or null. The loop
     * tests instanceof on every pass, so a plain View runs no iterations.
     */
    private static ColorPickerView picker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void setupPanelStaysUntilBothAreOnAndConsentOpensTheirSettings() {
        // With neither grant, the setup container shows and the scroll view holding the controls
        // stays hidden.
        View page = page(false);
        assertEquals(View.VISIBLE, page.findViewById(R.id.container).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.scrollView).getVisibility());
        // The switch opens a consent dialog, and agreeing to it must start the accessibility
        // settings screen.
        page.findViewById(R.id.toggle_enable).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, agree().getAction());
        page.findViewById(R.id.enable_notification_rl).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, agree().getAction());
    }

    @Test
    public void accessibilitySwitchFollowsTheServiceWithoutAskingAgain() {
        View page = page(false);
        // Keeps the dialog shown during setup, so that assertSame below proves the resume opened
        // no new dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + AccessibilityServiceExt.class.getName());
        // Pausing and then resuming is what makes the page read the now-granted accessibility
        // service.
        hubController.pause().resume();
        // notification access is still missing: the setup panel stays, its switch shows the service on
        assertEquals(View.VISIBLE, page.findViewById(R.id.container).getVisibility());
        assertTrue(((ToggleButton) page.findViewById(R.id.toggle_enable)).isChecked());
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachControlWritesItsPref() throws Exception {
        View page = page(true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scrollView).getVisibility());
        // One click each: the gesture and lock switches turn off, the full-screen one turns on,
        // three cameras and the left position are chosen, and Y goes down once.
        int[] clicks = {R.id.enable_island, R.id.toggle_show_on_lock, R.id.toggle_hide_in_full_screen,
                R.id.three_camera, R.id.left_camera, R.id.y_minus_btn};
        for (int id : clicks) page.findViewById(id).performClick();
        // Thirty presses each of Y plus and height minus, after the single Y minus, must end at
        // Y_POS 20 and Y_HEIGHT 24.
        for (int i = 0; i < 30; i++) {
            page.findViewById(R.id.y_plus_btn).performClick();
            page.findViewById(R.id.y_height_minus_btn).performClick();
        }
        // Each getter below is given a default that is the opposite of the expected value, so a
        // key that was never written fails its assertion.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(prefs.getBoolean("CONTROL_GESTURE", true));
        assertFalse(prefs.getBoolean("SHOW_IN_LOCK", true));
        assertTrue(prefs.getBoolean("SHOW_IN_FULL_SCREEN", false));
        assertEquals(3, prefs.getInt("CAM_COUNT", 0));
        assertEquals(1, prefs.getInt("CAM_POS", 0));
        assertEquals(20, prefs.getInt("Y_POS", 0));
        assertEquals(24, prefs.getInt("Y_HEIGHT", 0));

        page.findViewById(R.id.cv_tile_color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog's content be laid out before the view tree is searched for the
        // picker.
        NotificationCentreTest.idle();
        // selectByHsvColor moves the picker to red, and the positive button must then store red
        // and apply it to the tile icon.
        picker(dialog.getWindow().getDecorView()).selectByHsvColor(Color.RED);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        NotificationCentreTest.idle();
        assertEquals(Color.RED, prefs.getInt("default_color", 0));
        // assertEquals relies on PorterDuffColorFilter comparing colour and mode, so the tile must
        // be tinted red with SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) page.findViewById(R.id.iv_tile_color)).getColorFilter());
    }

    @Test
    public void pickedImageBecomesTheWallpaper() throws Exception {
        View page = page(true);
        // The background row opens a dialog whose gallery item starts a picker for result; that
        // pending request is read back below.
        page.findViewById(R.id.custom_backgroung_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;

        // Writes a 540 by 960 PNG filled with green into the cache directory; its file URI is then
        // returned as the picker's result.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Bitmap wallpaper = null;
        // Calls idle and then sleeps 100 ms, at most 50 times (about five seconds), until the
        // shadow WallpaperManager holds a system bitmap.
        for (int i = 0; i < 50 && wallpaper == null; i++) {
            NotificationCentreTest.idle();
            Thread.sleep(100);
            wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        }
        assertNotNull(wallpaper);
        // A green pixel shows that the content of the picked file, and not just any bitmap, became
        // the wallpaper.
        assertEquals(Color.GREEN, wallpaper.getPixel(10, 10));
    }
}

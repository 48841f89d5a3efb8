/*
 * page() builds MainActivity after setting overlay permission through ShadowSettings and
 * notification listener access through the secure settings string, both granted or both missing.
 * It returns the view of PermissionFragment. The tests click its cards and read the started
 * intents, walk the permission panel through grant, resume and revoke, and set the icon-size
 * dialog to check the ratio stored in ThemePrefs and the refresh flag on LauncherHelper.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.abc.launcherapp.activity.AssetiveitemActivity;
import com.abc.launcherapp.activity.HomeApps;
import com.abc.launcherapp.activity.HomeResetActivity;
import com.abc.launcherapp.activity.LockActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.SetLauncherActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.launcher.utils.LauncherHelper;
import app.prefs.ThemePrefs;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The launcher page of the settings hub (PermissionFragment, page 0). */
@RunWith(RobolectricTestRunner.class)
public class LauncherPageTest {

    /**
     * Kept from the last page() call, so a test can pause and resume that same activity and make
     * the fragment check its grants again.
     */
    private ActivityController<MainActivity> controller;

    private View page(boolean granted) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.abc.launcherapp.AdsManager.prefs = null;
        ShadowSettings.setCanDrawOverlays(granted);
        // Later a grant under this package with an unrelated class name still clears the panel, so
        // only this package has to appear in the list.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? app.getPackageName() + "/com.abc.launcherapp.service.MyNotificationServiceCustom" : null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionFragment).findFirst().get().getView();
    }

    /**
     * Calls drainStarted, clicks the view, then returns the next started activity of the
     * application, or null if the click started nothing.
     */
    private Intent click(View page, int id) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        HomeApps.drainStarted();
        page.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheirScreens() {
        View page = page(true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llMain).getVisibility());
        int[] cards = {R.id.card_view_AT, R.id.card_view_CC, R.id.card_view_NC, R.id.card_view_TF};
        // The name extra that each card in cards must pass to AssetiveitemActivity, in the same
        // order.
        String[] names = {"Assetive_Touch", "Control", "Notification", "Time"};
        for (int i = 0; i < cards.length; i++) {
            Intent intent = click(page, cards[i]);
            assertEquals(AssetiveitemActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra("name"));
        }
        assertEquals(LockActivity.class.getName(), click(page, R.id.card_view_LS).getComponent().getClassName());
        // The device-lock card asks the system to set a new password, through the action string
        // and without naming a component.
        assertEquals("android.app.action.SET_NEW_PASSWORD", click(page, R.id.card_view_DLS).getAction());
    }

    @Test
    public void defaultHomeCardOpensHomeThenTheChooser() {
        View page = page(true);
        // The first press starts SetLauncherActivity and the second a home-category main intent,
        // so the card remembers that it was pressed before.
        Intent first = click(page, R.id.card_view_default);
        assertEquals(SetLauncherActivity.class.getName(), first.getComponent().getClassName());

        Intent later = click(page, R.id.card_view_default);
        assertEquals(Intent.ACTION_MAIN, later.getAction());
        assertTrue(later.hasCategory(Intent.CATEGORY_HOME));
        PackageManager pm = page.getContext().getPackageManager();
        // After both presses, HomeResetActivity must still have its default enabled setting.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(
                new ComponentName(page.getContext(), HomeResetActivity.class)));
    }

    @Test
    public void panelStaysUntilBothGrantsThenCardsShow() {
        View page = page(false);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llPermission).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llMain).getVisibility());
        // With the grants missing, the notification row opens the listener settings screen, and
        // the assertNull below checks that nothing else started.
        Intent access = click(page, R.id.activity_permission_notification);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, access.getAction());
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The switch shows checked right after the click, before any grant exists.
        assertTrue(((android.widget.ToggleButton) page.findViewById(R.id.toggleShowOnNlock)).isChecked());

        // back from settings without the grant: the switch follows, settings do not reopen
        controller.pause().resume();
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llPermission).getVisibility());

        // Gives both grants, the listener under this package with an unrelated class name, so the
        // resume below must hide the panel.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(page.getContext().getContentResolver(), "enabled_notification_listeners",
                page.getContext().getPackageName() + "/x.Listener");
        controller.pause().resume();
        assertEquals(View.GONE, page.findViewById(R.id.llPermission).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llMain).getVisibility());

        // a grant revoked in system settings brings the panel back, so it can be granted again
        ShadowSettings.setCanDrawOverlays(false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, page.findViewById(R.id.llPermission).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llMain).getVisibility());
    }

    @Test
    public void iconSizeDialogStoresTheChosenRatio() {
        View page = page(true);
        // The flag is cleared first, so its true value after pressing OK can only come from the
        // dialog.
        LauncherHelper.isRefreshing = false;
        page.findViewById(R.id.card_view_IS).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        IndicatorSeekBar seekBar = dialog.findViewById(R.id.iconSizeSeekBar);
        // The seek bar opens at 80, the same value the ThemePrefs read below falls back to.
        assertEquals(80, seekBar.getProgress());
        seekBar.setProgress(55);
        // Moving the bar to 55 must update the indicator text to end with that number.
        assertTrue(((TextView) dialog.findViewById(R.id.txtIndicatorSize)).getText().toString().endsWith(" 55"));
        dialog.findViewById(R.id.positiveBtn).performClick();
        // The default 80 equals the starting value, so reading 55 proves the positive button wrote
        // the new ratio.
        assertEquals(55, new ThemePrefs(page.getContext()).prefs.getInt("APP_ICON_SIZE_RATIO", 80));
        assertTrue(LauncherHelper.isRefreshing);
        // The positive button must also dismiss the dialog.
        assertTrue(!dialog.isShowing());
    }
}

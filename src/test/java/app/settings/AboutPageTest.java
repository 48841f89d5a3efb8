/*
 * Opens MainActivity, finds the view of MainSettingsFragment and clicks each card in turn. It then
 * reads the intent that Robolectric recorded as started by the activity: a wrapped mail intent, a
 * store link for this package, a wrapped share intent, and a view intent of the stored policy URL
 * for both the privacy and terms cards.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** Each card of the about page (MainSettingsFragment, page 3) fires its intent. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void eachCardFiresItsIntent() {
        Context app = RuntimeEnvironment.getApplication();
        // AdsManager.prefs is static, so it is cleared before PrefsHelper writes the policy URL
        // that the privacy and terms cards open later.
        AdsManager.prefs = null;
        new AdsManager.PrefsHelper(app).putString("key_policy_url", "https://policy.example/privacy");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainSettingsFragment).findFirst().get().getView();

        page.findViewById(R.id.card_view_default).performClick();
        // The mail intent is not started itself; it travels in the EXTRA_INTENT extra of the
        // intent that is started.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // getSchemeSpecificPart drops the scheme of the SENDTO data and leaves only the address.
        assertEquals("feedback@launcher.example", mail.getData().getSchemeSpecificPart());
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        page.findViewById(R.id.card_rate).performClick();
        // The rate card points the market scheme at this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        page.findViewById(R.id.card_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // Both the privacy card and the terms card must open the same URL stored above.
        for (int card : new int[] {R.id.card_privacy, R.id.card_terms}) {
            page.findViewById(card).performClick();
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://policy.example/privacy", browser.getDataString());
        }
    }
}

/*
 * Handles the home-reset button in two modes. The first click ever clears the isFirstTimeOpen flag
 * and hands a RuleLoader tagged 2 to AdsManager.showAdThen. Every later click briefly enables
 * HomeResetActivity and sends a HOME intent.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.actions.RuleLoader;
import app.prefs.ThemePrefs;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.HomeResetActivity;

public final class HomeResetClickListener implements View.OnClickListener {
    public final PermissionFragment host;

    @Override
    public final void onClick(View view) {

        PermissionFragment host;

        if (this.host.settingsHelper.prefs.getBoolean("isFirstTimeOpen", true) == true) {
            ThemePrefs themePrefs = this.host.settingsHelper;
            themePrefs.editor.putBoolean("isFirstTimeOpen", false);
            // commit writes synchronously, so the flag is stored before the ad flow begins and the
            // next click takes the other branch.
            themePrefs.editor.commit();
            host = this.host;
            AdsManager.showAdThen((androidx.appcompat.app.AppCompatActivity) host.requireActivity(), new RuleLoader(this, 2));
        } else {
            host = this.host;
            androidx.fragment.app.FragmentActivity context = host.requireActivity();
            // Enable the reset activity while a HOME intent is sent, then disable it again
            PackageManager pm = context.getPackageManager();
            ComponentName cn = new ComponentName(context, HomeResetActivity.class);
            // HomeResetActivity is enabled only while the HOME intent is started, and is returned
            // to its manifest default right after. DONT_KILL_APP keeps this process alive across
            // both changes.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            Intent selector = new Intent(Intent.ACTION_MAIN);
            selector.addCategory(Intent.CATEGORY_HOME);
            selector.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(selector);
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        }
    }

    public HomeResetClickListener(PermissionFragment host) {
        this.host = host;
    }
}

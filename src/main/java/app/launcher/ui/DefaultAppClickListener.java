/*
 * Launches the app behind a tapped row of the default-apps grid. It reads the activity and helper
 * from the owning DefaultAppsAdapter, and gives the settings entry its own result-returning path.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.View;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;

import model.AppInfo;

public

final class DefaultAppClickListener implements View.OnClickListener {

    public final DefaultAppsAdapter adapter;
    public final AppInfo app;

    public DefaultAppClickListener(DefaultAppsAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }


    @Override
    public final void onClick(View view) {

        try {
            // The app's package name is compared with the settings activity name, so that one
            // entry opens the settings screen and every other entry opens its own launch intent.
            if (!app.pName.equals(SettingsKeys.settingsActivityName)){
                Activity activity = adapter.activity;
                activity.startActivity(adapter.helper.getLaunchIntent(activity, app.pName));
            } else {
                LauncherHelper launcherHelper = adapter.helper;
                Activity activity = adapter.activity;
                // Started for a result with notificationRequestCode, so the activity's result
                // handler can match the returning settings screen.
                activity.startActivityForResult(LauncherHelper.createSettingsIntent(activity), LauncherHelper.notificationRequestCode);
            }
        } catch (Exception e){
            // A failed launch is only printed, so the tap does nothing rather than crashing the
            // launcher.
            e.printStackTrace();
        }
    }



}

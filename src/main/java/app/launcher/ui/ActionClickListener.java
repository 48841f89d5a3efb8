/*
 * Handles a tap on an app icon shown by SubAppLibraryAdapter, using that adapter's activity and
 * LauncherHelper to choose between a store page, a normal launch and a settings screen, based on
 * the item's type and package name.
 */
package app.launcher.ui;

import android.view.View;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;
import model.AppInfo;
import helper.AppTypeHelper;

public final class ActionClickListener implements View.OnClickListener {
  public final AppInfo item;
  public final SubAppLibraryAdapter adapter;

  public ActionClickListener(SubAppLibraryAdapter adapter, AppInfo item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // A blank defaultAppType skips this test; otherwise a match against the type for code 20 opens
    // a store page instead of launching.
    if (!LauncherHelper.isBlank(item.defaultAppType) && item.defaultAppType.equals(AppTypeHelper.getAppType(20))) {
      adapter.helper.openInPlayStore(adapter.activity, item.pName);
    } else if (!item.pName.equals(SettingsKeys.settingsActivityName)) {
      adapter.activity.startActivity(adapter.helper.getLaunchIntent(adapter.activity, item.pName));
    } else {
      // Started for a result under notificationRequestCode, so the activity's onActivityResult
      // sees the return.
      adapter.activity.startActivityForResult(LauncherHelper.createSettingsIntent(adapter.activity), LauncherHelper.notificationRequestCode);
    }
  }
}

/*
 * Reacts to the in-app removal broadcast by deleting the named package from the owning fragment's
 * list, from LauncherHelper.allApps and from the first category holding it, then saves the
 * categories and refreshes the grid. A package not in the fragment's list is ignored entirely,
 * even if a category holds it.
 */
package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import model.AppCategory;
import model.AppInfo;
import app.launcher.utils.LauncherHelper;

import java.util.List;

public final class AppRemovedReceiver extends BroadcastReceiver
{
    public final AppListFragment owner;

    public AppRemovedReceiver(AppListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        intent.getAction();
        AppListFragment owner = this.owner;
        String pName = intent.getStringExtra("REMOVED_PACKAGE_NAME");
        int aInd = owner.indexOfPackage(owner.apps, pName);
        if (aInd >= 0) {
            if (owner.apps != null &&
                    owner.apps.size() > 0) {
                // The AppInfo is fetched before it is removed from owner.apps; allApps.remove
                // matches it by equals.
                LauncherHelper.allApps.remove(owner.apps.get(aInd));
                owner.apps.remove(aInd);
                // Remove the package from the first category that contains it
                AppCategory ci = null;
                int cInd = -1;
                for (int i = 0; i < LauncherHelper.categories.size(); i++) {
                    ci = LauncherHelper.categories.get(i);
                    List<AppInfo> lai = ci.arrAppInfoList;
                    int ind = owner.indexOfPackage(lai, pName);
                    if (ind != -1) {
                        lai.remove(ind);
                        ci.arrAppInfoList = lai;
                        cInd = i;
                        break;
                    }
                }
                if (cInd != -1) {
                    // A category emptied by the removal is dropped rather than kept as an empty
                    // entry.
                    if (ci.arrAppInfoList.size() == 0) {
                        LauncherHelper.categories.remove(cInd);
                    } else {
                        LauncherHelper.categories.set(cInd, ci);
                    }
                    // Saving happens only when a category changed.
                    owner.appDataManager.saveAppInstances(owner.getActivity(), LauncherHelper.categories);
                }
            }
            // This runs whenever the package was found, even if no category changed.
            if (owner.appListAdapter != null) {
                owner.appListAdapter.notifyDataSetChanged();
            }
        }
    }
}

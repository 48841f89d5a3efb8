/*
 * Callback that receives the full list of applications whenever it changes.
 */
package app.launcher.utils;

import java.util.List;

import model.AppInfo;

public interface ItemsListener {
      void onItemsChanged(List<AppInfo> applications);
}

/*
 * Click handler that dismisses the shared static exit dialog held by the ad helper.
 */
package com.abc.launcherapp;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    AdsManager.AdHelper.exitDialog.dismiss();
  }
}

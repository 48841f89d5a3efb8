/*
 * On click, finishes the given activity and the activities below it that share its affinity, then
 * dismisses the shared exit dialog.
 */
package com.abc.launcherapp;

import android.view.View;

import base.BaseActivity;

public final class FinishAffinityListener implements View.OnClickListener {
  public final BaseActivity activity;

  public FinishAffinityListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finishAffinity();
    AdsManager.AdHelper.exitDialog.dismiss();
  }
}

/*
 * Closes the loader's loading dialog when it is showing. Then, if a start interstitial ad has been
 * loaded, it passes the activity to that ad object's d method.
 */
package com.abc.launcherapp;

import base.BaseActivity;

public final class DismissAndNotifyRunnable implements Runnable {
  public final AdsManager.InterstitialLoader manager;
  public final BaseActivity activity;

  public DismissAndNotifyRunnable(AdsManager.InterstitialLoader manager, BaseActivity activity) {
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
      manager.loadingDialog.dismiss();
    }

    if (manager.startInterstitialAd != null) {
      manager.startInterstitialAd.d(activity);
    }
  }
}

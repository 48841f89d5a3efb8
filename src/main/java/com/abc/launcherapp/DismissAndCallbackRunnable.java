/*
 * Closes the loader's loading dialog if it is showing, clears the loader's startShown flag, then
 * tells the caller's callback that the ad step is finished.
 */
package com.abc.launcherapp;

public final class DismissAndCallbackRunnable implements Runnable {
  public final AdsManager.InterstitialLoader manager;
  public final AdsManager.AdCallback callback;

  public DismissAndCallbackRunnable(AdsManager.InterstitialLoader manager, AdsManager.AdCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public final void run() {
    if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
      manager.loadingDialog.dismiss();
    }
    manager.startShown = false;
    callback.onFinished();
  }
}

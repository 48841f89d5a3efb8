/*
 * Hides the loading dialog only if it exists and is visible, resets startShown to false, and
 * finally calls onFinished on the given callback so the caller can continue.
 */
package com.abc.launcherapp;

public final class DismissAndRunRunnable implements Runnable {
  public final AdsManager.InterstitialLoader manager;
  public final AdsManager.AdCallback callback;

  public DismissAndRunRunnable(AdsManager.InterstitialLoader manager, AdsManager.AdCallback callback) {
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

/*
 * Tracks the lifecycle of a full-screen app-open ad through the static isShowingAd flag. When the
 * ad is dismissed, it drops the shown ad and asks the manager to load the next one.
 */
package com.abc.launcherapp;

import androidx.fragment.app.AdContentCallback;

public final class AppOpenCallback extends AdContentCallback {
  public final AdsManager.AppOpenManager.Listener callback;

  public AppOpenCallback(AdsManager.AppOpenManager.Listener callback) {
    this.callback = callback;
  }

  @Override
  public final void onAdDismissed() {
    callback.manager.appOpenAd = null;
    AdsManager.AppOpenManager.isShowingAd = false;
    this.callback.manager.loadAd();
  }

  @Override
  public final void onAdFailedToShow() {
  }

  @Override
  public final void onAdShowed() {
    AdsManager.AppOpenManager.isShowingAd = true;
  }
}

/*
 * Handles the start interstitial's show, dismiss and failure events for the loader reached through
 * owner. Each event closes the loading dialog. Showing drops the loaded ad and sets skipAppOpen.
 * Dismissal and failure clear skipAppOpen, update skipStartAd and call the start callback.
 */
package com.abc.launcherapp;

import androidx.fragment.app.AdContentCallback;

public final class StartInterstitialCallback extends AdContentCallback {
  public final AdsManager.InterstitialLoader.StartInterstitialLoadCallback owner;

  public StartInterstitialCallback(AdsManager.InterstitialLoader.StartInterstitialLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdDismissed() {
    AdsManager.skipStartAd = true;
    if (owner.manager.startCallback != null) {
      owner.manager.startCallback.onFinished();
    }
    if (owner.manager.loadingDialog != null && owner.manager.loadingDialog.isShowing()) {
      owner.manager.loadingDialog.dismiss();
    }
    AdsManager.skipAppOpen = false;
    owner.manager.startInterstitialAd = null;
  }

  @Override
  public final void onAdFailedToShow() {
    if (owner.manager.loadingDialog != null && owner.manager.loadingDialog.isShowing()) {
      owner.manager.loadingDialog.dismiss();
    }
    // With aggressive start interstitials allowed, skipStartAd is left false after a failed show;
    // otherwise it is set true, as after a dismissal.
    if (AdsManager.prefs.getBoolean("key_allow_show_start_inter_aggressively", false)) {
      AdsManager.skipStartAd = false;
    } else {
      AdsManager.skipStartAd = true;
    }
    AdsManager.skipAppOpen = false;
    owner.manager.startCallback.onFinished();
  }

  @Override
  public final void onAdShowed() {
    // The ad object is dropped as soon as it shows, so the loader holds no reference to an ad
    // already shown.
    owner.manager.startInterstitialAd = null;
    AdsManager.skipAppOpen = true;
    if (owner.manager.loadingDialog != null && owner.manager.loadingDialog.isShowing()) {
      owner.manager.loadingDialog.dismiss();
    }
  }
}

/*
 * Handles the common interstitial's show, dismiss and failure events for the loader reached
 * through owner. Each of the three events closes the loading dialog. Showing counts a play and
 * sets skipAppOpen, while dismissal or failure clears it and may reload.
 */
package com.abc.launcherapp;

import androidx.fragment.app.AdContentCallback;

public final class InterstitialCallback extends AdContentCallback {
  public final AdsManager.InterstitialLoader.InterstitialLoadCallback owner;

  public InterstitialCallback(AdsManager.InterstitialLoader.InterstitialLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdDismissed() {
    if (owner.manager.loadingDialog != null && owner.manager.loadingDialog.isShowing()) {
      owner.manager.loadingDialog.dismiss();
    }
    owner.manager.interstitialAd = null;
    // With preloading on, which is the default when the key is absent, a fresh interstitial is
    // requested at once so the next show need not wait.
    if (AdsManager.prefs.getBoolean("key_is_preload", true)) {
      owner.manager.loadInterstitial(owner.context);
    }
    if (owner.manager.commonCallback != null) {
      owner.manager.commonCallback.onFinished();
    }
    AdsManager.skipAppOpen = false;
  }

  @Override
  public final void onAdFailedToShow() {
    if (owner.manager.loadingDialog != null && owner.manager.loadingDialog.isShowing()) {
      owner.manager.loadingDialog.dismiss();
    }
    AdsManager.skipAppOpen = false;
    // Each failed show spends one retry; at zero no reload is attempted.
    if (owner.manager.retryCount > 0) {
      AdsManager.InterstitialLoader loader = owner.manager;
      --loader.retryCount;
      owner.manager.loadInterstitial(owner.context);
    }
    if (AdsManager.prefs.getBoolean("key_allow_show_common_inter_aggressively", false)) {
      // Example: a counter of 0 becomes -1, while a counter of -1 would become -2 and is clamped
      // back to -1, so it never drops below -1.
      int count = AdsManager.adCounter - 1;
      AdsManager.adCounter = count;
      if (count < -1) {
        AdsManager.adCounter = -1;
      }
    }

    if (!AdsManager.prefs.getBoolean("key_is_preload", true)) {
      if (owner.manager.interHandler != null) {
        owner.manager.interHandler.removeCallbacksAndMessages(null);
      }

      if (owner.manager.commonCallback != null) {
        owner.manager.commonCallback.onFinished();
      }
    }
  }

  @Override
  public final void onAdShowed() {
    AdsManager.playCount++;
    if (owner.manager.loadingDialog != null && owner.manager.loadingDialog.isShowing()) {
      owner.manager.loadingDialog.dismiss();
    }
    AdsManager.skipAppOpen = true;
  }
}

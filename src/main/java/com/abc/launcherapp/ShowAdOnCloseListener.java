/*
 * When the watched item closes, shows the splash ad using the context given at construction.
 */
package com.abc.launcherapp;

import android.content.Context;

import listeners.OnCloseListener;

public final class ShowAdOnCloseListener implements OnCloseListener {
  public final Context context;

  public ShowAdOnCloseListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onClose() {
    AdsManager.showSplashAd(context);
  }
}

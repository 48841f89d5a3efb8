/*
 * On any reported failure, ignores the exception and shows the splash ad with the stored context.
 */
package com.abc.launcherapp;

import android.content.Context;

import listeners.FailureListener;

public final class ShowAdOnFailureListener implements FailureListener {
  public final Context context;

  public ShowAdOnFailureListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onFailure(Exception exception) {
    AdsManager.showSplashAd(context);
  }
}

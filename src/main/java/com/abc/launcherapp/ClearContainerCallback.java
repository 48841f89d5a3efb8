/*
 * Empties the given container of all child views when a content transition reports its end, so no
 * earlier views stay on screen.
 */
package com.abc.launcherapp;

import android.view.ViewGroup;

import content.ContentListener;
import content.ContentTransition;

public final class ClearContainerCallback extends ContentListener {
  public final ViewGroup container;

  public ClearContainerCallback(ViewGroup container) {
    this.container = container;
  }

  @Override
  public final void onTransitionEnd(ContentTransition transition) {
    container.removeAllViews();
  }
}

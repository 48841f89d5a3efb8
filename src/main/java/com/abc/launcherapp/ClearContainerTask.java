/*
 * Removes every child view from the held container when a content transition ends; the transition
 * argument itself is not read.
 */
package com.abc.launcherapp;

import android.view.ViewGroup;

import content.ContentListener;
import content.ContentTransition;

public final class ClearContainerTask extends ContentListener {
  public final ViewGroup container;

  public ClearContainerTask(ViewGroup container) {
    this.container = container;
  }

  @Override
  public final void onTransitionEnd(ContentTransition transition) {
    container.removeAllViews();
  }
}

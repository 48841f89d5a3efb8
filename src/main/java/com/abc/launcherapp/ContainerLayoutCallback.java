/*
 * Puts one content view into a container, replacing whatever it held, at full width and wrapped
 * height, centered; the transition-end hook does nothing.
 */
package com.abc.launcherapp;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import content.ContentListener;
import content.ContentTransition;
import content.ContentView;

public final class ContainerLayoutCallback extends ContentListener {
  public final ViewGroup container;
  public final ContentView view;

  public ContainerLayoutCallback(ViewGroup container, ContentView view) {
    this.container = container;
    this.view = view;
  }

  @Override
  public final void onTransitionEnd(ContentTransition transition) {
  }

  @Override
  public final void showView() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    // Clearing first keeps the container to a single child, so repeated showView calls swap the
    // view rather than stack copies.
    container.removeAllViews();
    container.addView(view, params);
  }
}

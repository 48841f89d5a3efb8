package com.abc.launcherapp;

import data.TaskResult;
import listeners.ResultListener;

/**
 * The cast is the only effect, so a result that is not a TaskResult throws ClassCastException.
 */
public final class ResultCallback implements ResultListener {
  @Override
  public final void onResult(Object result) {
    // The result is only type-checked; nothing else is done with it.
    TaskResult key = (TaskResult) result;
  }
}

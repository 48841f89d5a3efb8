/*
 * Keeps a service session and a context together as a ServiceListener; it declares no methods of
 * its own.
 */
package com.abc.launcherapp;

import android.content.Context;

import binder.ServiceListener;
import binder.ServiceSession;

public final class ServiceBinder implements ServiceListener {
  public final ServiceSession connection;
  public final Context context;

  public ServiceBinder(ServiceSession connection, Context context) {
    this.connection = connection;
    this.context = context;
  }
}

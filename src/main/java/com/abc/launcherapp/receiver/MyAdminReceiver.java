/*
 * A device-admin receiver with no overrides, so every callback keeps DeviceAdminReceiver's default
 * behaviour.
 */
package com.abc.launcherapp.receiver;

import android.app.admin.DeviceAdminReceiver;

public class MyAdminReceiver extends DeviceAdminReceiver{
}

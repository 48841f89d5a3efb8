/*
 * Keeps a static reference to the running application. The reference is set in onCreate and
 * cleared in onTerminate, which also stops the custom notification service.
 */
package com.abc.launcherapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.abc.launcherapp.service.MyNotificationServiceCustom;

import app.launcher.utils.LauncherHelper;

import java.util.regex.Pattern;

public class MyApplication extends Application {

    public static MyApplication instance;


    @Override
    public final void onTerminate() {
        Context applicationContext = getApplicationContext();
        Pattern pattern = LauncherHelper.urlPattern;
        // Stops the notification service through the application context before the instance
        // reference is dropped.
        applicationContext.stopService(new Intent(applicationContext, MyNotificationServiceCustom.class));
        instance = null;
        super.onTerminate();

    }

    @Override
    public final void onCreate() {
        instance = this;
        super.onCreate();
    }
}

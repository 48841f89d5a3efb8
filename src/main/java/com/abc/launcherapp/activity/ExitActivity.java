/*
 * Activity that only shows the exit layout; it attaches no listeners and handles no input of its
 * own.
 */
package com.abc.launcherapp.activity;

import android.os.Bundle;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

public class ExitActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
    }
}

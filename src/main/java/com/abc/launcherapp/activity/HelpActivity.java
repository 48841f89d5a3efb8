package com.abc.launcherapp.activity;

import android.os.Bundle;
import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

/**
 * Help screen with a light navigation bar for white. The OK button simply finishes the activity.
 */
public class HelpActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainActivity.setLightNavigationBar(HelpActivity.this , getColor(R.color.white));
        setContentView(R.layout.activity_help);
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}

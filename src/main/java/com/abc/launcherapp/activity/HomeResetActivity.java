/*
 * Activity with no code of its own; all of its behavior comes from BaseActivity.
 */
package com.abc.launcherapp.activity;

import base.BaseActivity;

public class HomeResetActivity extends BaseActivity {}

package com.abc.launcherapp;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Listens to the remote "V2" node, whose children are the fields of AdConfig. Each delivery writes
 * them into the key_* preferences the ad layer reads (an empty node writes nothing, so the code's
 * defaults stay); the first delivery, or a cancelled read, then lets the splash screen go on.
 */
public final class DatabaseValueListener implements ValueEventListener {
    public final Context context;
    private boolean splashShown;

    public DatabaseValueListener(DatabaseReference reference, Context context) {
        this.context = context;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        AdsManager.AdConfig config = snapshot.getValue(AdsManager.AdConfig.class);
        if (config != null) {
            store(config);
        }
        showSplashOnce();
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        showSplashOnce();
    }

    private void showSplashOnce() {
        if (!splashShown) {
            splashShown = true;
            AdsManager.showSplashAd(context);
        }
    }

    private void store(AdsManager.AdConfig c) {
        // The splash start-up has made prefs before it reads this node.
        AdsManager.PrefsHelper p = AdsManager.prefs;
        p.putString("key_id_app_open", c.adIdOpen);
        p.putString("key_id_splash", c.adIdSplash);
        p.putString("key_id_splash_app_open", c.adIdSplashOpen);
        p.putString("key_id_start_interstitial", c.adIdStart);
        p.putString("key_id_interstitial", c.adIdInter);
        p.putString("key_id_banner", c.adIdBanner);
        p.putString("key_id_native", c.adIdNative);
        p.putString("key_policy_url", c.bPolicy);
        p.putString("key_dev_name", c.bDevName);
        p.putString("key_cross_msg", c.bMsg);
        p.putInt("key_app_version_code", c.bVersionCode);
        p.putInt("key_splash_loading_delay", c.cSplashLoadingDelay);
        p.putInt("key_interstitial_loading_delay", c.cInterLoadingDelay);
        p.putBoolean("key_is_preload", c.cIsPreloadAds);
        p.putInt("key_id_showicon", c.dAdsCount);
        p.putInt("key_allowed_play", c.dAllowedPlay);
        p.putBoolean("key_playVideo", c.dPlayVideo);
        p.putBoolean("key_allow_back", c.dAllowBack);
        p.putBoolean("key_is_splash_open", c.dIsSplashOpen);
        p.putBoolean("key_show_start", c.dShowStart);
        p.putBoolean("key_show_start_ad", c.dShowStartA);
        p.putBoolean("key_is_exit_dialog", c.dIsExitDialog);
        p.putBoolean("key_show_exit", c.dShowExit);
        p.putBoolean("key_skip_first_interstitial", c.dSkipFirstInter);
        p.putBoolean("key_show_loader", c.dShowLoader);
        p.putBoolean("key_allow_back_count", c.dAllowBackCount);
        p.putBoolean("key_allow_show_start_inter_aggressively", c.dAllowAggressiveStartInter);
        p.putBoolean("key_allow_show_common_inter_aggressively", c.dAllowAggressiveCommonInter);
    }
}

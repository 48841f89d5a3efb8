/*
 * Shows ads around a splash, start and main flow, and handles a few related app chores. Ad unit
 * ids and switches are read from shared preferences under fixed keys, with AdConfig defaults as
 * fallback. Static fields hold the shared counters, flags and the single InterstitialLoader.
 * showSplashAd either waits on a splash ad or calls openNextScreen, which preloads interstitials,
 * may show a cross-promotion dialog, and otherwise opens the start or main screen. Later screens
 * call showStartInterstitial, showAdThen or showBackAd, which run their AdCallback at once, after
 * a timeout, or leave it to the ad's own callbacks. The app-open manager, push handling and the
 * loading dialog also live here.
 */
package com.abc.launcherapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationChannelCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.SplashActivity;
import com.abc.launcherapp.activity.StartActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.work.impl.WorkContinuationImpl;

import androidx.core.app.NotificationCompat;

import g7.d2_2;
import g7.e2_2;
import g7.t2_2;

import gc.y_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import launch.SplashHost;

import listeners.ExitClickListener;
import listeners.NativeAdCallback;
import listeners.OkClickListener;
import listeners.SplashAppOpenCallback;
import listeners.SplashDelayTask;
import listeners.SplashInterstitialCallback;

import m8.cs;
import m8.e70;
import m8.o10;
import m8.q10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so it is shared by every activity in the process and lives until the
 * process ends; entry points create missing pieces lazily where they check for null.
 */
public final class AdsManager {

    public static j7.a_2 interstitialAd;

    public static b7.a_2 appOpenAd;
    /**
     * When true, showStartInterstitial sends the request through the common interstitial flow
     * instead of the start ad flow. openNextScreen sets it when the first interstitial is skipped
     * and no start ad is wanted. A failed start ad load sets it unless aggressive start ads are
     * allowed.
     */
    public static boolean skipStartAd;
    /**
     * Consumed by the first call to showCommonInterstitial or to the non-skipped branch of
     * showStartInterstitial. That call finishes its callback without any ad and clears the flag,
     * so the first ad request after launch never shows an ad.
     */
    public static boolean firstLaunch = true;
    /**
     * Step counter for common interstitials, starting at -1 so the first counted step lands on 0.
     * With key_id_showicon at 3, the steps 0, 3 and 6 are eligible, while 1, 2, 4 and 5 finish
     * without an ad. Java's remainder of a negative value is never 0 for a count above 1, so -1
     * itself is not eligible.
     */
    public static int adCounter = -1;
    /**
     * Compared against key_allowed_play, defaulting to 8. Once it reaches that limit,
     * showCommonInterstitial drops the cached ad and finishes without showing.
     */
    public static int playCount;
    /**
     * openNextScreen casts this to SplashHost and navigates from its activity, so it must be set
     * to a SplashHost before the splash flow reaches openNextScreen.
     */
    public static AdHost host;
    /**
     * Created once, by the first showSplashAd call that runs while ads are enabled.
     */
    public static AppOpenManager appOpenManager;
    /**
     * While true, AppOpenManager.onStart neither shows nor loads an app-open ad.
     */
    public static boolean skipAppOpen = false;
    /**
     * Holds the SplashDelayTask runnable posted by showSplashAd, so other code can reach the
     * handler that owns it.
     */
    public static Handler splashHandler;
    /**
     * Raised at the start of showSplashAd and lowered in openNextScreen, marking whether the
     * splash is still waiting to move on.
     */
    public static boolean splashPending = true;
    /**
     * Created by openNextScreen. Until then showAdThen, showStartInterstitial and showBackAd
     * finish at once, and showBannerAd and showNativeAd do nothing.
     */
    public static InterstitialLoader interstitialLoader;
    /**
     * Several paths create this lazily, but showSplashAd, loadNativeAd, showCommonInterstitial and
     * showStartAdOrSkip read it without a null check. One of the creating paths must therefore
     * have run before them.
     */
    public static PrefsHelper prefs;
    /**
     * Only supplies default values for preference reads; openNextScreen and the InterstitialLoader
     * constructor create it when missing.
     */
    public static AdConfig adConfig;

    /**
     * Default settings used when a preference key is absent. Among these, the shown code reads
     * dPlayVideo, dAdsCount, dAllowedPlay, dAllowBack and dAllowBackCount.
     */
    public static final class AdConfig implements Serializable {
        public String adIdOpen = "";
        public String adIdSplash = "";
        public String adIdSplashOpen = "";
        public String adIdStart = "";
        public String adIdInter = "";
        public String adIdBanner = "";
        public String adIdNative = "";
        public String bPolicy = "";
        public String bTerms = "";
        public String bDevEmail = "";
        public String bDevName = "";
        public String bMsg = "";
        public int bVersionCode = 3;
        public int cSplashLoadingDelay = 0;
        public int cInterLoadingDelay = 5;
        public boolean cIsPreloadAds = true;
        public int dAdsCount = 3;
        public int dAllowedPlay = 8;
        public boolean dPlayVideo = true;
        public boolean dAllowBack = false;
        public boolean dIsSplashOpen = false;
        public boolean dShowStart = true;
        public boolean dShowStartA = false;
        public boolean dIsExitDialog = true;
        public boolean dShowExit = true;
        public boolean dSkipFirstInter = true;
        public boolean dShowLoader = true;
        public boolean dAllowBackCount = false;
        public boolean dAllowAggressiveStartInter = false;
        public boolean dAllowAggressiveCommonInter = false;
    }

    /**
     * Static helpers for the update prompt, the store search, sharing and opening the policy page.
     * Each reads its strings from prefs.
     */
    public static final class AdHelper {

        public static Dialog exitDialog;
        /**
         * Set by openNextScreen from the "pkg" field of the first cross-promotion entry before its
         * dialog is shown.
         */
        public static String crossPackage = "";

        // --- UPDATE DIALOG ---

        public static boolean showUpdateDialog(AppCompatActivity activity) {

            // The update check can be the first caller after launch, so prefs is created here from
            // the application context when missing.
            if (prefs == null)
            {
                prefs = new PrefsHelper(activity.getApplicationContext());
            }

            // The stored code is compared against 3, the same value as the default and
            // AdConfig.bVersionCode. A missing key therefore never prompts, while a stored 4 shows
            // the dialog and returns false.
            int rCodeIncoming = prefs.getInt("key_app_version_code", 3);

            if (rCodeIncoming > 3) {

                String url = "https://play.google.com/store/apps/details?id=b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex";

                // The dialog is not cancelable, so only Update or Exit closes it. Either way the
                // app leaves: Update opens the store page and Exit goes to ExitClickListener.
                AlertDialog alertdialogueU = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                        .setTitle("Update Your App")
                        .setMessage("New App Version is Available on Play Store, Please Update to access this app.")
                        .setCancelable(false)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {

                                    // ACTION_VIEW on the store page URL; if no app can handle it,
                                    // the catch shows a long toast instead of crashing.
                                    activity.startActivity(intent);

                                } catch (ActivityNotFoundException e) {

                                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                                }
                                // Runs whether or not the store opened, so the app's task is
                                // closed after Update in both cases.
                                activity.finishAffinity();
                            }
                        })
                        .setNegativeButton("Exit", new ExitClickListener(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                // false tells the caller an update is required and the blocking dialog is up. true
                // means the stored code is 3 or less and the flow can go on.
                return false;
            }
            return true;
        }

        public static void openDeveloperApps(Context c) {

            if (prefs == null)
            {
                prefs = new PrefsHelper(c.getApplicationContext());
            }

            // The stored publisher name is empty when the key is missing. In that case only a
            // short toast appears.
            String str = prefs.getStringPref("key_dev_name");

            if (str.isEmpty()) {
                Toast.makeText(c, "No more apps to show.", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Builds a market: search for the stored publisher name, so the store app shows that
            // publisher's listing.
            intent.setData(Uri.parse("market://search?q=pub:" + str));
            c.startActivity(intent);
        }

        public static void shareApp(Context c) {

            try {

                // A plain-text share of the app name plus its store page link, offered through a
                // chooser. Any exception is only printed.
                Intent intentSA = new Intent(Intent.ACTION_SEND);
                intentSA.setType("text/plain");
                intentSA.putExtra(Intent.EXTRA_SUBJECT, c.getString(R.string.app_name));
                String y = c.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex";
                intentSA.putExtra(Intent.EXTRA_TEXT, y);
                c.startActivity(Intent.createChooser(intentSA, "Share App using"));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void openPrivacyPolicy(Context context) {

            try {

                if (prefs == null)
                {
                    prefs = new PrefsHelper(context.getApplicationContext());
                }

                // An empty policy URL, including a missing key, gives a toast instead of an
                // intent.
                String str = prefs.getStringPref("key_policy_url");

                if (str.isEmpty()) {
                    Toast.makeText(context, "No policy URL found.", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets a non-activity context, such as the application context, start the
                // browser.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(str));
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // --- SHARED PREFERENCES WRAPPER ---

    public static final class PrefsHelper {

        /**
         * One preference file named after the app_name string in private mode. All ad ids,
         * switches and counters keys used in this class live in it.
         */
        public final SharedPreferences sp;

        public PrefsHelper(Context c) {
            sp = c.getSharedPreferences(
                    c.getString(R.string.app_name),
                    Context.MODE_PRIVATE
            );
        }

        /**
         * The put methods use apply, which writes to disk in the background. Later reads in the
         * same process see the new value at once.
         */
        public final void putBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public final void putString(String key, String s) {
            sp.edit().putString(key, s).apply();
        }

        public final void putInt(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }

        public final boolean getBoolean(String key, boolean def) {
            return sp.getBoolean(key, def);
        }

        /**
         * getStringValue and getStringPref both return "" for a missing key, which is why callers
         * test isEmpty.
         */
        public final String getStringValue(String key) {
            return sp.getString(key, "");
        }

        public final int getInt(String key, int def) {
            return sp.getInt(key, def);
        }

        public final String getStringPref(String key) {
            return sp.getString(key, "");
        }

        public final void saveString(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        /**
         * Master switch for every ad path here, defaulting to true. Other reads of the same key
         * fall back to adConfig.dPlayVideo instead.
         */
        public final boolean isPlayVideo() {
            return getBoolean("key_playVideo", true);
        }
    }

    // --- INTERSTITIAL LOADER HELPER ---

    public static final class InterstitialLoader {

        // Ads
        public j7.a_2 interstitialAd;
        /**
         * The cached common and start interstitials. Each is null until its load callback
         * succeeds, and is set back to null on a failed load or an empty ad id.
         */
        public j7.a_2 startInterstitialAd;
        // Handler
        public Handler startHandler = null;
        /**
         * Stored by showStartAdOrSkip. The start timeout runs it, and a failed start load while
         * waiting in non-preload mode runs it too.
         */
        public AdCallback startCallback = null;
        /**
         * Posts the timeout or delayed display of the common flow. A successful load removes all
         * its pending runnables, so a late timeout cannot also finish the flow.
         */
        public Handler interHandler = null;
        public AdCallback commonCallback = null;
        // Loader
        public LoadingDialog loadingDialog = null;
        // boolean
        public boolean startShown = false;
        /**
         * startShown and commonShown mark that a caller is waiting behind the loading dialog.
         * While set, an ad arriving from a load is displayed at once. Each is cleared before the
         * display or by the timeout, so the wait ends only once.
         */
        public boolean commonShown = false;
        // Retry Count
        public int retryCount = 3;

        /**
         * Native ad request for any container. It attaches NativeAdCallback and ClearContainerTask
         * to the builder and fixed options, then sends one request. The loader argument is not
         * read. Binder errors are logged and leave no load running.
         */
        public static void loadNativeAd(InterstitialLoader loader, AppCompatActivity activity, ViewGroup c) {
            if (prefs.isPlayVideo()) {
                String str = prefs.getStringValue("key_id_native");
                if (str != null && !str.isEmpty()) {
                    z6.d_2.a_2 builder = new z6.d_2.a_2(activity, str);
                    NativeAdCallback adCallback = new NativeAdCallback(activity, c);
                    try {
                        builder.b.Y2(new q10(adCallback));
                    } catch (RemoteException e) {
                        e70.h("Failed to add google native ad listener", e);
                    }
                    // ClearContainerTask receives the container, while showNativeAd passes
                    // ClearContainerCallback at the same step.
                    builder.b(new ClearContainerTask(c));
                    try {
                        builder.b.K2(new cs(4, false, -1, false, 1, null, false, 0));
                    } catch (RemoteException e) {
                        e70.h("Failed to specify native ad options", e);
                    }
                    z6.d_2 adLoader = builder.a();

                    d2_2 adRequest = new d2_2();
                    adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    e2_2 request = new e2_2(adRequest);

                    try {
                        adLoader.c.x1(adLoader.a.a(adLoader.b, request), 1);
                    } catch (RemoteException e) {
                        e70.e("Failed to load ads.", e);
                    }
                    return;
                }
            }
            // Reached when ads are off or no native id is stored, so the container takes no space.
            c.setVisibility(View.GONE);
        }

        /**
         * Registers each asset view by id, then fills it from the ad. Texts are read through the
         * o10 cast, and a RemoteException during a read counts as a missing value. Price and store
         * views are registered only if the layout has them. setNativeAd comes last, after every
         * asset view is in place.
         */
        public static void populateNativeAdView(n7.b_2 nativeAd, NativeAdView adView) {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            if (adView.findViewById(R.id.ad_price) != null) {
                adView.setPriceView(adView.findViewById(R.id.ad_price));
            }
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            if (adView.findViewById(R.id.ad_store) != null) {
                adView.setStoreView(adView.findViewById(R.id.ad_store));
            }
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            // The headline is always set, even to null, so an old headline never remains.
            TextView headlineView = (TextView) adView.getHeadlineView();
            // The ad's texts are read from its backing implementation
            o10 adImpl = (o10) nativeAd;
            String headline;
            try {
                headline = adImpl.a.s();
            } catch (RemoteException e) {
                e70.e("", e);
                headline = null;
            }
            headlineView.setText(headline);
            // Media content is wrapped only when the ad returns some. Otherwise the media view
            // gets null, and a failed read gives null too.
            if (adView.getMediaView() != null) {
                MediaView mediaView = adView.getMediaView();
                t2_2 mediaContent;
                try {
                    if (adImpl.a.i() != null) {
                        mediaContent = new t2_2(adImpl.a.i());
                    } else {
                        mediaContent = null;
                    }
                } catch (RemoteException e) {
                    e70.e("", e);
                    mediaContent = null;
                }
                mediaView.setMediaContent(mediaContent);
            }
            String body;
            try {
                body = adImpl.a.n();
            } catch (RemoteException e) {
                e70.e("", e);
                body = null;
            }
            // Body, call to action, rating and advertiser use INVISIBLE when missing and keep
            // their space. The icon uses GONE and collapses.
            if (body == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) adView.getBodyView();
                String bodyText;
                try {
                    bodyText = adImpl.a.n();
                } catch (RemoteException e) {
                    e70.e("", e);
                    bodyText = null;
                }
                bodyView.setText(bodyText);
            }
            String callToAction;
            try {
                callToAction = adImpl.a.k();
            } catch (RemoteException e) {
                e70.e("", e);
                callToAction = null;
            }
            if (callToAction == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                TextView callToActionView = (Button) adView.getCallToActionView();
                String callToActionText;
                try {
                    callToActionText = adImpl.a.k();
                } catch (RemoteException e) {
                    e70.e("", e);
                    callToActionText = null;
                }
                callToActionView.setText(callToActionText);
            }
            // c is read as the icon holder, and its b value is what the ImageView shows.
            if (adImpl.c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Price and store start GONE and become visible only when the ad returns a value. The
            // views' texts are not set in this method.
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.GONE);
                String price;
                try {
                    price = adImpl.a.p();
                } catch (RemoteException e) {
                    e70.e("", e);
                    price = null;
                }
                if (price != null) {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                }
            }
            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.GONE);
                String store;
                try {
                    store = adImpl.a.x();
                } catch (RemoteException e) {
                    e70.e("", e);
                    store = null;
                }
                if (store != null) {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                }
            }
            // The rating comes from nativeAd.a(); a null value hides the stars, otherwise its
            // float value fills the RatingBar.
            if (nativeAd.a() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.a().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            String advertiser;
            try {
                advertiser = adImpl.a.m();
            } catch (RemoteException e) {
                e70.e("", e);
                advertiser = null;
            }
            if (advertiser == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) adView.getAdvertiserView();
                String advertiserText = null;
                try {
                    advertiserText = adImpl.a.m();
                } catch (RemoteException e) {
                    e70.e("", e);
                }
                advertiserView.setText(advertiserText);
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called after all views are registered and filled, so the ad is attached to a view
            // that is fully set up.
            adView.setNativeAd(nativeAd);
        }

        /**
         * Handles three cases. An empty id clears the cache. A cached ad with a caller waiting is
         * passed to d with c cast to an Activity after one second, once the flag is cleared. With
         * no cached ad, a new load starts. A cached ad with nobody waiting leaves everything as it
         * is.
         */
        public final void loadInterstitial(Context c) {
            String interAdId = prefs.getStringValue("key_id_interstitial");
            if (interAdId.isEmpty()) {
                interstitialAd = null;
                return;
            }
            // The cast to Activity in this branch means c must be an activity whenever a cached ad
            // meets a waiting caller.
            if (interstitialAd != null) {
                if (commonShown) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        commonShown = false;
                        interstitialAd.d((Activity) c);
                    }, 1000);
                }
            } else {
                z6.e_2 adRequest = new z6.e_2(new z6.e_2.a_2());
                // The request uses the application context, but the callback keeps the original
                // context so it can cast it to an Activity when displaying.
                j7.a_2.a(c.getApplicationContext(), interAdId, adRequest, new InterstitialLoadCallback(c));
            }
        }

        /**
         * Load callback for the common interstitial. It caches the ad or handles the failure, and
         * it reads and clears the loader's waiting state.
         */
        public final class InterstitialLoadCallback extends j7.b_2 {
            public final InterstitialLoader manager = InterstitialLoader.this;
            public final Context context;

            InterstitialLoadCallback(Context c) {
                this.context = c;
            }

            @Override
            public void n(z6.j_2 loadAdError) {
                // Each failure clears the cache and retries while retryCount stays above 0. From 3
                // that allows three more attempts, and only a success while a caller waits resets
                // the count to 3.
                interstitialAd = null;
                if (retryCount > 0) {
                    retryCount--;
                    loadInterstitial(context);
                }
                // In aggressive mode a failure takes back one counter step, with -1 as the floor.
                // For example, 0 becomes -1, and -1 drops to -2 and is put back to -1. The
                // decrement happens only when the flag is true.
                if (prefs.getBoolean("key_allow_show_common_inter_aggressively", false) && --adCounter < -1) {
                    adCounter = -1;
                }
                // Without preloading, a caller waiting behind the loading dialog (commonShown) is
                // let go at once instead of letting the timeout run out, and only once.
                if (commonShown && !prefs.getBoolean("key_is_preload", true)) {
                    commonShown = false;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (interHandler != null) interHandler.removeCallbacksAndMessages(null);
                    if (commonCallback != null) commonCallback.onFinished();
                }
            }

            @Override
            public void p(Object ad) {
                // InterstitialCallback is registered before any display, so its handling applies
                // to every showing of this ad.
                interstitialAd = (j7.a_2) ad;
                interstitialAd.b(new InterstitialCallback(this));
                // Cancels both the load timeout and any pending one-second display before deciding
                // whether to display now.
                if (interHandler != null) interHandler.removeCallbacksAndMessages(null);
                if (commonShown) {
                    retryCount = 3;
                    interstitialAd.d((Activity) context);
                    commonShown = false;
                }
            }
        }

        /**
         * Same rules as loadInterstitial for the start ad, but without retries, and the load uses
         * c itself rather than its application context.
         */
        public final void loadStartInterstitial(Context c) {
            String startAdId = prefs.getStringValue("key_id_start_interstitial");
            if (startAdId.isEmpty()) {
                startInterstitialAd = null;
                return;
            }
            if (startInterstitialAd != null) {
                if (startShown) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        startShown = false;
                        startInterstitialAd.d((Activity) c);
                    }, 1000);
                }
            } else {
                z6.e_2 adRequest = new z6.e_2(new z6.e_2.a_2());
                // StartInterstitialLoadCallback keeps c and casts it to an Activity when a waiting
                // caller gets the ad.
                j7.a_2.a(c, startAdId, adRequest, new StartInterstitialLoadCallback(c));
            }
        }

        public final class StartInterstitialLoadCallback extends j7.b_2 {
            private final Context ctx;
            public final InterstitialLoader manager = InterstitialLoader.this;

            StartInterstitialLoadCallback(Context c) {
                this.ctx = c;
            }

            @Override
            public void n(z6.j_2 loadAdError) {
                // A failure clears the cache. skipStartAd becomes the opposite of the aggressive
                // start switch, so by default later start requests fall back to the common flow.
                startInterstitialAd = null;
                if (prefs.getBoolean("key_allow_show_start_inter_aggressively", false)) {
                    skipStartAd = false;
                } else {
                    skipStartAd = true;
                }
                // As for the common ad: only a caller still waiting (startShown) is let go, once.
                if (startShown && !prefs.getBoolean("key_is_preload", true)) {
                    startShown = false;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (startHandler != null) startHandler.removeCallbacksAndMessages(null);
                    if (startCallback != null) startCallback.onFinished();
                }
            }

            @Override
            public void p(Object ad) {
                // Unlike the common callback, success does not touch retryCount. It registers
                // StartInterstitialCallback, cancels the start timeout, and displays the ad at
                // once if a caller is waiting.
                startInterstitialAd = (j7.a_2) ad;
                startInterstitialAd.b(new StartInterstitialCallback(this));
                if (startHandler != null) startHandler.removeCallbacksAndMessages(null);
                if (startShown) {
                    startInterstitialAd.d((Activity) ctx);
                    startShown = false;
                }
            }
        }

        /**
         * Checks run in this order: first launch, counter step, ad switch, ad count, counter
         * remainder, play limit, then ad id. Each failed check runs the callback at once. When an
         * ad does show, the callback is left to the ad's callbacks, the timeouts or a failed load.
         */
        public final void showCommonInterstitial(AppCompatActivity activity, AdCallback callback) {
            commonCallback = callback;
            if (firstLaunch) {
                callback.onFinished();
                firstLaunch = false;
                return;
            }
            adCounter++;
            // Unlike isPlayVideo, this read falls back to adConfig.dPlayVideo.
            boolean playVideo = prefs.getBoolean("key_playVideo", adConfig.dPlayVideo);
            if (!playVideo) {
                callback.onFinished();
                return;
            }
            int interstitialAdCount = prefs.getInt("key_id_showicon", adConfig.dAdsCount);
            // A count of 0 turns common interstitials off, and it also keeps the remainder below
            // from dividing by zero.
            if (interstitialAdCount == 0) {
                callback.onFinished();
                return;
            }
            // Example: with a count of 3 and adCounter at 6, the remainder is 0, so only the play
            // limit is checked next.
            if (adCounter % interstitialAdCount == 0) {
                int allowedPlay = prefs.getInt("key_allowed_play", adConfig.dAllowedPlay);
                if (playCount >= allowedPlay) {
                    // Once the play limit is reached, the cached ad is dropped and later requests
                    // keep finishing without an ad.
                    interstitialAd = null;
                    callback.onFinished();
                    return;
                }
            } else {
                callback.onFinished();
                return;
            }
            String adId = prefs.getStringValue("key_id_interstitial");
            if (adId != null && !adId.isEmpty()) {
                // The delay is in seconds, with a default of 5, and is used only as the timeout of
                // the preload wait.
                final int interstitialLoadingDelay = prefs.getInt("key_interstitial_loading_delay", 5);
                // A delay of 0 is stored as key_is_preload false. This lasts across launches:
                // openNextScreen and preloadAds stop preloading, and every flow uses the fixed
                // 7-second wait.
                if (interstitialLoadingDelay == 0) {
                    prefs.putBoolean("key_is_preload", false);
                }
                if (prefs.getBoolean("key_is_preload", true)) {
                    if (interstitialAd != null) {
                        // With a cached ad, the loader shows for one second before d. No path here
                        // runs the callback, which stays in commonCallback for the ad's callbacks.
                        if (prefs.getBoolean("key_show_loader", true)) {
                            loadingDialog = new LoadingDialog(activity);
                            loadingDialog.show();
                            interHandler = new Handler(Looper.getMainLooper());
                            interHandler.postDelayed(() -> {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                interstitialAd.d(activity);
                            }, 1000);
                        } else {
                            interstitialAd.d(activity);
                        }
                    } else {
                        // A load is started for the missing cached ad before the dialog and the
                        // wait are set up.
                        loadInterstitial(activity);
                        loadingDialog = new LoadingDialog(activity);
                        loadingDialog.show();
                        // While this flag is set, a successful load makes InterstitialLoadCallback.p
                        // call d at once and cancel the timeout below. If nothing arrives, the
                        // timeout clears the flag and finishes the flow; a delay of 5 waits 5000
                        // ms.
                        commonShown = true;
                        interHandler = new Handler(Looper.getMainLooper());
                        interHandler.postDelayed(() -> {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            commonShown = false;
                            callback.onFinished();
                        }, interstitialLoadingDelay * 1000L);
                    }
                } else {
                    // The waiting flag is set before loadInterstitial. That way a cached ad is
                    // displayed after one second, and a new load's success is displayed on
                    // arrival.
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                    commonShown = true;
                    loadInterstitial(activity);
                    interHandler = new Handler(Looper.getMainLooper());
                    // After 7000 ms the flag is cleared and loadInterstitial runs again. With
                    // nobody waiting, this only requests an ad for next time, or does nothing if
                    // one is cached. The callback runs last.
                    interHandler.postDelayed(() -> {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        commonShown = false;
                        loadInterstitial(activity);
                        callback.onFinished();
                    }, 7000);
                }
            } else {
                callback.onFinished();
            }
        }

        /**
         * Fills in adConfig and prefs when missing. openNextScreen passes the application context,
         * so prefs is then built from it.
         */
        public InterstitialLoader(Context c) {
            if (adConfig == null) {
                adConfig = new AdConfig();
            }
            if (prefs == null) {
                prefs = new PrefsHelper(c);
            }
        }

        /**
         * The start ad is used only when key_show_start_ad is true, and the ad switch and a
         * non-empty start id are needed too; otherwise the callback runs at once. In preload mode
         * a cached start ad is used, or the caller waits for one. Otherwise a load starts with a
         * fixed 7-second wait.
         */
        public static void showStartAdOrSkip(InterstitialLoader loader, AppCompatActivity activity, AdCallback startCloseCallback) {
            loader.startCallback = startCloseCallback;
            String startIntAdId = prefs.getStringValue("key_id_start_interstitial");
            boolean startAdEnabled = prefs.getBoolean("key_show_start_ad", false);
            // Blanking the id sends the call into the same early finish as a missing id.
            if (!startAdEnabled) {
                startIntAdId = "";
            }
            boolean playVideo = prefs.getBoolean("key_playVideo", adConfig.dPlayVideo);
            if (!playVideo || startIntAdId == null || startIntAdId.isEmpty()) {
                startCloseCallback.onFinished();
            } else if (prefs.getBoolean("key_is_preload", true)) {
                // Read only for the timeout of the preload wait, in seconds; a delay of 5 waits
                // 5000 ms.
                int interstitialLoadingDelay = prefs.getInt("key_interstitial_loading_delay", 5);
                if (loader.startInterstitialAd != null) {
                    if (prefs.getBoolean("key_show_loader", true)) {
                        loader.loadingDialog = new LoadingDialog(activity);
                        loader.loadingDialog.show();
                        loader.startHandler = new Handler(Looper.getMainLooper());
                        // One second after the dialog appears d is called; the start callback then
                        // runs when the ad closes, or here at once when the ad is gone.
                        loader.startHandler.postDelayed(() -> {
                            if (loader.loadingDialog != null && loader.loadingDialog.isShowing()) {
                                loader.loadingDialog.dismiss();
                            }

                            j7.a_2 ad = loader.startInterstitialAd;
                            if (ad != null) ad.d(activity);
                            else if (loader.startCallback != null) {
                                loader.startCallback.onFinished();
                            }
                        }, 1000);
                    } else {
                        j7.a_2 ad = loader.startInterstitialAd;
                        if (ad != null) ad.d(activity);
                    }
                } else {
                    // No load starts here. Only a start load already requested, for example by
                    // openNextScreen or preloadAds, can end the wait early, through
                    // StartInterstitialLoadCallback.p, which cancels this timeout.
                    loader.loadingDialog = new LoadingDialog(activity);
                    loader.loadingDialog.show();
                    loader.startShown = true;
                    loader.startHandler = new Handler(Looper.getMainLooper());
                    loader.startHandler.postDelayed(() -> {
                        if (loader.loadingDialog != null && loader.loadingDialog.isShowing()) {
                            loader.loadingDialog.dismiss();
                        }
                        loader.startShown = false;
                        if (loader.startCallback != null) {
                            loader.startCallback.onFinished();
                        }
                    }, interstitialLoadingDelay * 1000L);
                }
            } else {
                // Non-preload start flow, mirroring the common one. The flag is set before
                // loadStartInterstitial so a cached or new ad is displayed. The timeout requests
                // one more ad and then finishes.
                loader.loadingDialog = new LoadingDialog(activity);
                loader.loadingDialog.show();
                loader.startShown = true;
                loader.loadStartInterstitial(activity);
                loader.startHandler = new Handler(Looper.getMainLooper());
                loader.startHandler.postDelayed(() -> {
                    if (loader.loadingDialog != null && loader.loadingDialog.isShowing()) {
                        loader.loadingDialog.dismiss();
                    }
                    loader.startShown = false;
                    loader.loadStartInterstitial(activity);
                    if (loader.startCallback != null) {
                        loader.startCallback.onFinished();
                    }
                }, 7000);
            }
        }
    }

    /**
     * Each call adds another value listener on the same node, so repeated calls make duplicate
     * deliveries.
     */
    public static void initDatabase(Context c) {
        // Listens to the remote "V2" node; the listener handles the received values
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference messageData = firebaseDatabase.getReference("V2");
        messageData.addValueEventListener(new DatabaseValueListener(messageData, c));
    }

    /**
     * Reads prefs without a null check, so prefs must exist first. When ads are on, it makes the
     * app-open manager once, marks the splash pending, and may post SplashDelayTask. It then
     * requests either a splash app-open ad or a splash interstitial. A missing id, or ads switched
     * off, calls openNextScreen at once.
     */
    public static void showSplashAd(final Context c) {

        if (prefs.isPlayVideo()) {

            if (appOpenManager == null) {
                appOpenManager = new AppOpenManager(((Application) c.getApplicationContext()));
            }

            splashPending = true;
            int loadingDelay = prefs.getInt("key_splash_loading_delay", 0);

            // The delay is in seconds, so 3 posts the task after 3000 ms. At 0 nothing is posted,
            // and the splash moves on only through the load callback or openNextScreen.
            if (loadingDelay > 0) {
                splashHandler = new Handler(Looper.getMainLooper());
                Runnable splashDelayRunnable = new SplashDelayTask(c);

                splashHandler.postDelayed(splashDelayRunnable, loadingDelay * (long) 1000);
            }

            // key_is_splash_open chooses the app-open unit and its callback; otherwise the
            // interstitial splash unit is used.
            if (prefs.getBoolean("key_is_splash_open", false)) {

                SplashAppOpenCallback loadCallback = new SplashAppOpenCallback(c);

                String str = prefs.getStringValue("key_id_splash_app_open");

                if (null != str && !str.isEmpty()) {
                    z6.e_2 request = new z6.e_2(new z6.e_2.a_2());
                    b7.a_2.a(c, str, request, loadCallback);

                } else {
                    openNextScreen(c);
                }
            } else {

                String str = prefs.getStringValue("key_id_splash");
                if (str != null && !str.isEmpty()) {

                    z6.e_2 adRequest = new z6.e_2(new z6.e_2.a_2());
                    j7.a_2.a(c, str, adRequest, new SplashInterstitialCallback(c));

                } else {
                    openNextScreen(c);
                }
            }

        } else {
            openNextScreen(c);
        }
    }

    /**
     * Loads an adaptive banner into container_banner, with its width taken from the container or
     * the screen. It does nothing until interstitialLoader exists, and it hides the container when
     * ads are off or no banner id is stored.
     */
    public static void showBannerAd(AppCompatActivity activity) {

        if (interstitialLoader != null) {

            ViewGroup c = activity.findViewById(R.id.container_banner);

            if (prefs.isPlayVideo()) {

                String str = prefs.getStringValue("key_id_banner");
                if (null != str && !str.isEmpty()) {

                    z6.g_2 adView = new z6.g_2(activity);

                    z6.f_2 adSize;

                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float density = outMetrics.density;

                    // Before layout the container can still report width 0, so the screen width is
                    // used instead.
                    float adWidthPixels2 = c.getWidth();
                    if (adWidthPixels2 == 0) {
                        adWidthPixels2 = outMetrics.widthPixels;
                    }

                    // Pixels divided by density give dp. For example, 1080 px at density 2.75
                    // gives 392 dp.
                    int adWidth = (int) (adWidthPixels2 / density);

                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = activity;
                    }
                    Resources resources = applicationContext.getResources();

                    // The screen height in dp, rounded. -1 appears only when the resources or
                    // their metrics or configuration are missing, and then the fixed size z6.f_2.q
                    // is used.
                    int maxAdHeight =
                            (resources == null) || (resources.getDisplayMetrics() == null) || (resources.getConfiguration() == null) ? -1 :
                                    Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density);

                    if (maxAdHeight == -1) {
                        adSize = z6.f_2.q;

                    } else {
                        // Adaptive banner height: at most 15% of the screen height and 90dp
                        int maxHeight = Math.min(90, Math.round(maxAdHeight * 0.15F));
                        int scaledHeight;
                        // Height steps by width in dp. Above 655 it scales 90 per 728, 633 to 655
                        // gives 81, and 527 to 632 scales 60 per 468. 433 to 526 gives 68, and
                        // anything lower scales 50 per 320. Example: 700 gives round(86.54) = 87,
                        // and 392 gives round(61.25) = 61.
                        if (adWidth > 655) {
                            scaledHeight = Math.round(adWidth / 728.0f * 90.0f);
                        } else if (adWidth > 632) {
                            scaledHeight = 81;
                        } else if (adWidth > 526) {
                            scaledHeight = Math.round(adWidth / 468.0f * 60.0f);
                        } else {
                            scaledHeight = (adWidth > 432) ? 68 : Math.round(adWidth / 320.0f * 50.0f);
                        }
                        // The height is capped by maxHeight but never below 50. Example: a 392 dp
                        // wide, 851 dp tall screen gives maxHeight min(90, 128) = 90, so the
                        // banner is 392 by 61.
                        adSize = new z6.f_2(adWidth, Math.max(Math.min(scaledHeight, maxHeight), 50));
                    }

                    adSize.d = true;
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(str);
                    adView.setAdListener(new ContainerLayoutCallback(c, adView));

                    z6.e_2 d2 = new z6.e_2(new z6.e_2.a_2());
                    adView.a(d2);

                    return;

                }
            }

            // Reached when ads are off or no banner id is stored, hiding the container.
            c.setVisibility(View.GONE);
        }
    }

    /**
     * Casts c to AppCompatActivity, so it must be the splash activity or another activity. It
     * makes sure adConfig and the loader exist, preloads when allowed, clears splashPending, then
     * either shows a cross-promotion dialog or navigates through host.
     */
    public static void openNextScreen(Context c) {

        if (adConfig == null) {
            adConfig = new AdConfig();
        }

        if (interstitialLoader == null) {
            interstitialLoader = new InterstitialLoader(c.getApplicationContext());
        }

        // Preloading happens here, before navigation, so both interstitials can be ready when the
        // next screen asks for them.
        if (prefs.getBoolean("key_is_preload", true)) {
            boolean skipFirst = prefs.getBoolean("key_skip_first_interstitial", true);
            boolean showStartFlag = prefs.getBoolean("key_show_start_ad", false);

            // The two conditions are exact opposites, so exactly one runs. Either the start ad is
            // preloaded, or skipStartAd sends the first start request to the common flow.
            if (!skipFirst || showStartFlag) {
                interstitialLoader.loadStartInterstitial(c);
            }
            if (skipFirst && !showStartFlag) {
                skipStartAd = true;
            }
            interstitialLoader.loadInterstitial(c);
        }

        // Lowered before navigation or the dialog, marking that the splash has moved on.
        splashPending = false;
        AppCompatActivity activity = (AppCompatActivity) c;

        if (prefs == null) {
            prefs = new PrefsHelper(activity.getApplicationContext());
        }

        boolean willDirect = false;
        // The stored value needs at least 3 characters. Its first and last characters are dropped,
        // and the rest must parse as a JSON array. For example, a 10-character value keeps
        // characters 1 through 8. Only the first object's "message" and "pkg" are used.
        if (!prefs.getStringPref("key_cross_msg").isEmpty()) {
            try {
                String str = prefs.getStringPref("key_cross_msg");
                if (str.length() >= 3) {
                    // Anything that is not a JSON array, or that lacks "message" or "pkg", throws
                    // JSONException. That is caught below, and navigation then goes ahead.
                    str = str.substring(1, str.length() - 1);

                    JSONArray jSONArray = new JSONArray(str);

                    if (jSONArray.length() >= 1) {
                        JSONObject jSONObject = jSONArray.getJSONObject(0);
                        String msg = jSONObject.getString("message");
                        AdHelper.crossPackage = jSONObject.getString("pkg");

                        // Once set, navigation is not done here, and OkClickListener receives the
                        // activity. The flag is raised only after both fields have been read.
                        willDirect = true;

                        new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                                .setTitle(activity.getString(R.string.app_name) + "- (Ad)")
                                .setMessage(msg)
                                .setCancelable(false)
                                .setPositiveButton("OK", new OkClickListener(activity))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (!willDirect) {
            // Navigation starts from host's SplashActivity, not from c. key_show_start, defaulting
            // to true, chooses StartActivity over MainActivity.
            SplashActivity splash = ((SplashHost) host).activity;
            splash.startActivity(prefs.getBoolean("key_show_start", true)
                    ? new Intent(splash.context, StartActivity.class)
                    : new Intent(splash.context, MainActivity.class));
            splash.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
            // Finishing the splash after the transition keeps Back from returning to it.
            splash.finish();
        }
    }

    /**
     * The same native request as loadNativeAd, but for container_native_item, with
     * ClearContainerCallback, and only once interstitialLoader exists.
     */
    public static void showNativeAd(AppCompatActivity baseActivity) {
        if (interstitialLoader != null) {

            ViewGroup c = baseActivity.findViewById(R.id.container_native_item);

            if (prefs.isPlayVideo()) {

                String str = prefs.getStringValue("key_id_native");
                if (str != null && !str.isEmpty()) {

                    z6.d_2.a_2 builder = new z6.d_2.a_2(baseActivity, str);
                    NativeAdCallback adCallback = new NativeAdCallback(baseActivity, c);

                    try {
                        builder.b.Y2(new q10(adCallback));
                    } catch (RemoteException e) {
                        e70.h("Failed to add google native ad listener", e);
                    }

                    // ClearContainerCallback gets the container at the step where loadNativeAd
                    // uses ClearContainerTask.
                    builder.b(new ClearContainerCallback(c));
                    try {
                        builder.b.K2(new cs(4, false, -1, false, 1, null, false, 0));
                    } catch (RemoteException e) {
                        e70.h("Failed to specify native ad options", e);
                    }

                    z6.d_2 adLoader = builder.a();

                    d2_2 adRequest = new d2_2();
                    adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    e2_2 request = new e2_2(adRequest);

                    try {
                        adLoader.c.x1(adLoader.a.a(adLoader.b, request), 1);
                    } catch (RemoteException e) {
                        e70.e("Failed to load ads.", e);
                    }
                    return;

                }
            }

            c.setVisibility(View.GONE);
        }
    }

    /**
     * With ads on and key_allow_back set, Back goes through showCommonInterstitial, which then
     * owns the callback. In the other cases adCounter steps when key_allow_back_count is set, and
     * the callback runs at once. Example: with a count of 3, Back presses move the counter toward
     * the next eligible step without showing.
     */
    public static void showBackAd(AppCompatActivity baseActivity, AdCallback adCallback) {
        if (interstitialLoader != null) {
            boolean allowBack = prefs.getBoolean("key_allow_back", adConfig.dAllowBack);
            boolean allowBackCount = prefs.getBoolean("key_allow_back_count", adConfig.dAllowBackCount);
            boolean isPlayVid = prefs.getBoolean("key_playVideo", adConfig.dPlayVideo);

            boolean back = false;

            // The counter still steps while ads are off, so counting goes on even though nothing
            // is shown.
            if (!isPlayVid) {
                if (allowBackCount)
                {
                    adCounter++;
                }
                back = false;
            }
            else
            {
                if (allowBack) {
                    interstitialLoader.showCommonInterstitial(baseActivity, adCallback);
                    back = true;
                } else {
                    if (allowBackCount)
                    {
                        adCounter++;
                    }
                    back = false;
                }
            }
            // back is true only when showCommonInterstitial took the callback, so each path runs
            // it once.
            if (!back) adCallback.onFinished();
        } else {
            adCallback.onFinished();
        }
    }

    /**
     * Sends the request to the common flow when skipStartAd is set. Otherwise the first call only
     * clears firstLaunch and finishes. Later calls count a step and run the start ad flow.
     */
    public static void showStartInterstitial(AppCompatActivity activity, AdCallback adCallback) {
        if (interstitialLoader != null) {
            // This branch does not touch firstLaunch, so showCommonInterstitial consumes it
            // instead.
            if (skipStartAd) {
                interstitialLoader.showCommonInterstitial(activity, adCallback);

            } else {
                if (!firstLaunch) {
                    // Persisting key_show_start_ad true means later openNextScreen and preloadAds
                    // calls preload start ads, and showStartAdOrSkip no longer blanks the id.
                    prefs.putBoolean("key_show_start_ad", true);
                    adCounter++;
                    InterstitialLoader.showStartAdOrSkip(interstitialLoader, activity, adCallback);
                } else {
                    firstLaunch = false;
                    adCallback.onFinished();
                }
            }
        } else {
            adCallback.onFinished();
        }
    }

    /**
     * A plain common interstitial request, finishing at once until openNextScreen has created the
     * loader.
     */
    public static void showAdThen(AppCompatActivity activity, AdCallback adCallback) {
        if (interstitialLoader != null) {
            interstitialLoader.showCommonInterstitial(activity, adCallback);
        } else {
            adCallback.onFinished();
        }
    }

    /**
     * Loads the start and common interstitials ahead of their use, under the same conditions as
     * openNextScreen; an ad already cached is kept. Nothing is done before ad setup has run.
     */
    public static void preloadAds(AppCompatActivity activity) {
        if (interstitialLoader == null || !prefs.getBoolean("key_is_preload", true)) {
            return;
        }
        if (!prefs.getBoolean("key_skip_first_interstitial", true) || prefs.getBoolean("key_show_start_ad", false)) {
            interstitialLoader.loadStartInterstitial(activity);
        }
        interstitialLoader.loadInterstitial(activity);
    }

    /**
     * Follows the current activity through activity callbacks and the app's foreground start
     * through the process lifecycle. On each start outside the splash, it shows a fresh app-open
     * ad or loads one for next time.
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

        public final Application application;
        public Activity currentActivity;
        public b7.a_2 appOpenAd = null;
        public long loadTime = 0;

        public AppOpenManager(Application a) {
            this.application = a;
            // Registration happens in the constructor; showSplashAd creates the manager once, so
            // the callbacks are registered once.
            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * Returns early while a fresh ad is cached. A success caches the ad, registers
         * AppOpenCallback and stamps the load time. A failure is ignored, so the next foreground
         * start simply tries again.
         */
        public final void loadAd() {
            if (isAdAvailable()) {
                return;
            }

            b7.a_2.a_3 loadCallback = new Listener(this) {
                @Override
                public void p(Object o) {
                    b7.a_2 ad = (b7.a_2) o;
                    appOpenAd = ad;
                    appOpenAd.b(new AppOpenCallback(this));
                    // The timestamp feeds isAdAvailable's four-hour check.
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void n(z6.j_2 loadAdError) {
                }
            };
            // Without an app-open id stored, nothing is requested and no ad becomes available.
            String str = prefs.getStringValue("key_id_app_open");
            if (str != null && !str.isEmpty()) {
                z6.e_2 request = new z6.e_2(new z6.e_2.a_2());
                b7.a_2.a(application, str, request, loadCallback);
            }
        }

        public final boolean isAdAvailable() {
            // Example: an ad loaded three hours ago gives 10,800,000 ms, under the 14,400,000
            // limit, so it is still available.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            // A loaded ad is usable for four hours
            return appOpenAd != null && dateDifference < 14400000L;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Started and resumed both update the target, so the ad is shown over the activity
            // that is in front.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared when any activity is destroyed, whichever one it was.
            currentActivity = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            // Nothing happens while skipAppOpen is set or while the splash activity is current.
            if (skipAppOpen || currentActivity instanceof SplashActivity) {
                return;
            }
            // While isShowingAd is set, or no fresh ad exists, a load is requested instead. loadAd
            // itself returns early if a fresh ad is cached.
            if (!isShowingAd && isAdAvailable()) {
                appOpenAd.c(currentActivity);
            } else {
                loadAd();
            }
        }

        /**
         * A static flag, so it is shared by every manager instance.
         */
        public static boolean isShowingAd;

        /** Load callback of the app-open ad; the full-screen callback reaches the manager through it. */
        public abstract static class Listener extends b7.a_2.a_3 {
            public final AppOpenManager manager;

            public Listener(AppOpenManager manager) {
                this.manager = manager;
            }
        }
    }

    /**
     * For each incoming message it builds or reuses the data map. If that map is non-empty, it
     * enqueues one MyWorker. If the message has a notification part, it posts a notification that
     * opens the splash.
     */
    public static class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public final void d(y_2 remoteMessage) {
            // t is built once from the string entries of s. Keys starting with google. or gcm.,
            // and the from, message_type and collapse_key keys, are left out, so only custom data
            // remains.
            if (remoteMessage.t == null) {
                BaseBundle extrasBundle = remoteMessage.s;
                ArrayMap<String, String> data = new ArrayMap<>();
                for (String key : extrasBundle.keySet()) {
                    Object value = extrasBundle.get(key);
                    if (value instanceof String) {
                        String str = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, str);
                        }
                    }
                }
                remoteMessage.t = data;
            }
            // A singleton list always has one request, so the empty check cannot fail. Each
            // message with data enqueues one more MyWorker.
            if (remoteMessage.t.size() > 0) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorker.class).build();
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(getApplicationContext());
                List list = Collections.singletonList(workRequest);
                if (list.isEmpty()) {
                    throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
                }
                new WorkContinuationImpl(workManager, list).enqueue();
            }
            // The a field of S0() supplies both the title and the text; the big text style shows
            // it in full.
            if (remoteMessage.S0() != null) {
                String str = remoteMessage.S0().a;
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The tap reopens the splash in a fresh task. Request code 0 with FLAG_IMMUTABLE
                // means every notification shares one pending intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                Uri parse = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "hairClipperNotificationChannel");
                builder.setTicker(getString(R.string.app_name));
                builder.setWhen(0);
                builder.setAutoCancel(false);
                builder.setContentTitle(str);
                builder.setContentText(str);
                builder.setContentIntent(pendingIntent);
                builder.setSound(parse);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(str);
                builder.setStyle(style);
                // The round trip through a string and a Date yields the current time in ms. That
                // replaces the earlier setWhen(0), so the notification shows when it arrived.
                String timeString = String.valueOf(System.currentTimeMillis());
                long dateFromTimeString = 0;
                try {
                    Date dateFromUser = new Date(Long.parseLong(timeString));
                    dateFromTimeString = dateFromUser.getTime();
                } catch (Exception e) {
                }
                builder.setWhen(dateFromTimeString);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                NotificationManagerCompat manager = NotificationManagerCompat.from(this);
                // The channel is created before notifying on each message. Creating an existing
                // channel again keeps it and only updates its name.
                manager.createNotificationChannel(new NotificationChannelCompat.Builder("hairClipperNotificationChannel", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
                Notification notification = builder.build();
                // The tag is null and the id fixed at 0, so each new notification replaces the
                // previous one.
                manager.notify(null, 0, notification);
            }
        }

        @Override
        public final void e() {
        }
    }

    /**
     * Enqueued for each data message; doWork reports success and does no other work.
     */
    public static class MyWorker extends Worker {
        public MyWorker(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @Override
        public final ListenableWorker.Result doWork() {
            ListenableWorker.Result result = ListenableWorker.Result.success();
            return result;
        }
    }

    /**
     * A small, non-cancelable "Loading Ad.." box with a spinner, built in code. The ad flows show
     * it while they wait and dismiss it in their timeouts and load callbacks.
     */
    public static final class LoadingDialog extends Dialog {
        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{15.0F, 15.0F, 15.0F, 15.0F, 15.0F,
                    15.0F, 15.0F, 15.0F}, null, null));
            drawable.getPaint().setColor(Color.parseColor("#292929"));
            RelativeLayout layout = new RelativeLayout(getContext());
            // Layout sizes here are raw pixels, such as the 230 by 230 box and the 32 by 32
            // spinner, so they look smaller on denser screens.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(230, 230);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            layout.setBackground(drawable);
            LinearLayout content = new LinearLayout(getContext());
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            content.setPadding(20, 20, 20, 20);
            content.setOrientation(LinearLayout.VERTICAL);
            ProgressBar bar = new ProgressBar(getContext());
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(32, 32);
            bar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            barParams.gravity = Gravity.CENTER_HORIZONTAL;
            content.addView(bar, barParams);
            AppCompatTextView label = new AppCompatTextView(getContext(), null);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelParams.gravity = Gravity.CENTER_HORIZONTAL;
            label.setText("Loading Ad..");
            label.setPadding(0, 10, 0, 0);
            label.setTextColor(Color.WHITE);
            label.setGravity(4);
            label.setTextSize(11.0F);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(label, labelParams);
            layout.addView(content, contentParams);
            setContentView(layout, params);
            // The transparent window background leaves only the rounded dark box visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The user cannot dismiss it by touching outside or pressing Back; only code calling
            // dismiss closes it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }

        public LoadingDialog(Context context) {
            super(context);
        }

        @Override
        public final void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }

    /**
     * Marker type for host; openNextScreen expects the value to be a SplashHost.
     */
    public interface AdHost {}

    /**
     * The continuation each ad entry point runs once its flow ends, whether an ad showed, was
     * skipped or timed out.
     */
    public interface AdCallback {
        void onFinished();
    }
}

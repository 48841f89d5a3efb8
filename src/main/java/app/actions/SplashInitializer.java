/*
 * Runs the one-time start-up work of the splash screen once the app list has loaded. It resets the
 * shared ad counters, installs the splash host and a new ad config in AdsManager, starts Firebase
 * analytics and the app instance, then starts the ad settings manager under its lock on one of
 * three threads. Finally it checks the current user: with one, it opens the database through
 * AdsManager; without one, it starts a sign-in job and queues four listeners on it, each run on
 * the main thread and tied to the splash activity's lifecycle.
 */
package app.actions;

import account.AuthResultHandler;
import account.AuthUser;

import accountimpl.UserImpl;
import accountimpl.UserResult;

import adinit.InitListener;

import ads.AdSettingsManager;
import ads.BackgroundInit;
import ads.ClientConfig;
import ads.DeferredInit;
import ads.InitCallback;

import adsinternal.AdExecutors;
import adsinternal.AdLog;
import adsinternal.AdapterFactory;
import adsinternal.FlagRegistry;
import adsinternal.Switches;

import android.content.Context;
import android.os.RemoteException;

import authapi.ApiRequest;
import authapi.AuthApiClient;
import authapi.SignInRequest;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.ShowAdOnCloseListener;
import com.abc.launcherapp.ShowAdOnFailureListener;
import com.abc.launcherapp.ResultCallback;
import com.abc.launcherapp.activity.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import core.AppInstance;

import listeners.ActivityCompletionListener;
import launch.SplashHost;

import app.launcher.utils.OnAppsLoadedListener;

import java.util.Objects;

import tasks.CompletionEntry;
import tasks.FailureEntry;
import tasks.Job;
import tasks.JobExecutor;
import tasks.JobImpl;
import tasks.Jobs;
import tasks.ListenerRegistry;
import tasks.MainExecutors;
import tasks.ResultEntry;
import tasks.CancelEntry;

public final class SplashInitializer implements OnAppsLoadedListener {
    public final SplashActivity activity;

    public SplashInitializer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAppsLoaded() {
        SplashActivity splashActivity = this.activity;
        // Runs the start-up work only once
        if (!splashActivity.isStarted) {
            // The flag is set before any other work, so a repeated or re-entrant call during setup
            // already sees it and returns.
            splashActivity.isStarted = true;
            SplashHost host = new SplashHost(splashActivity);
            // Resetting these static fields means values left from an earlier launch in the same
            // process do not carry over into this one.
            AdsManager.adCounter = -1;
            AdsManager.playCount = 0;
            AdsManager.host = host;
            // Preferences are created once per process and then reused, while the ad config is
            // replaced on every start.
            if (AdsManager.prefs == null) {
                AdsManager.prefs = new AdsManager.PrefsHelper(splashActivity.getApplicationContext());
            }
            AdsManager.adConfig = new AdsManager.AdConfig();
            FirebaseAnalytics.getInstance(splashActivity.getApplicationContext());
            AppInstance.initialize(splashActivity.getApplicationContext());
            Context applicationContext = splashActivity.getApplicationContext();
            InitListener listener = InitListener.INSTANCE;
            AdSettingsManager settingsManager = AdSettingsManager.getInstance();
            // Holding the manager's lock makes the three states exclusive: while initializing, the
            // listener just joins the waiting list; once initialized, listeners are notified at
            // once; otherwise this call becomes the one that starts initialization.
            synchronized (settingsManager.lock) {
                if (settingsManager.initializing) {
                    AdSettingsManager.getInstance().listeners.add(listener);
                } else if (settingsManager.initialized) {
                    settingsManager.notifyInitialized();
                } else {
                    // initializing is set before connecting, so any caller that takes the lock
                    // afterwards joins the waiting list instead of starting again.
                    settingsManager.initializing = true;
                    AdSettingsManager.getInstance().listeners.add(listener);
                    if (applicationContext != null) {
                        try {
                            settingsManager.connect(applicationContext);
                            settingsManager.service.registerCallback(new InitCallback(settingsManager));
                            settingsManager.service.registerAdapterFactory(new AdapterFactory());
                            Objects.requireNonNull(settingsManager.config);
                            Objects.requireNonNull(settingsManager.config);
                        } catch (RemoteException e) {
                            AdLog.warn("MobileAdsSettingManager initialization failed", e);
                        }
                        FlagRegistry.load(applicationContext);
                        // The background executor is used only when both the bgInit switch and the
                        // BG_THREAD_INIT flag are on; otherwise the calling thread is used unless
                        // secondaryInit and the flag are both on. For example, bgInit off,
                        // secondaryInit on and the flag on sends DeferredInit to the secondary
                        // executor.
                        if (((Boolean) Switches.bgInit.value()).booleanValue() && ((Boolean) ClientConfig.instance.flags.read(FlagRegistry.BG_THREAD_INIT)).booleanValue()) {
                            AdLog.debug("Initializing on bg thread");
                            AdExecutors.background.execute(new BackgroundInit(settingsManager, applicationContext));
                        } else if (!((Boolean) Switches.secondaryInit.value()).booleanValue() || !((Boolean) ClientConfig.instance.flags.read(FlagRegistry.BG_THREAD_INIT)).booleanValue()) {
                            AdLog.debug("Initializing on calling thread");
                            settingsManager.initializeNow(applicationContext, listener);
                        } else {
                            AdExecutors.secondary.execute(new DeferredInit(settingsManager, applicationContext));
                        }
                    } else {
                        // A null application context throws IllegalArgumentException out of
                        // onAppsLoaded while the lock is released.
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                }
            }

            FirebaseAuth auth = FirebaseAuth.getInstance();
            AuthUser user = auth.f;

            if (user != null) {
                // A user is already present, so no sign-in job is started and only the database is
                // initialized.
                AdsManager.initDatabase(splashActivity);
            } else {
                Job task;
                if (user != null && user.canReuse()) {
                    UserImpl currentUser = (UserImpl) auth.f;
                    currentUser.isNew = false;
                    task = Jobs.completed(new UserResult(currentUser));
                } else {
                    // A sign-in request is built from fields of the auth instance plus a result
                    // handler and executed by the API client, producing the job the listeners
                    // attach to.
                    AuthApiClient client = auth.e;
                    AppInstance app = auth.a;
                    AuthResultHandler handler = new AuthResultHandler(auth);
                    String requestTag = auth.i;
                    Objects.requireNonNull(client);
                    ApiRequest request = new SignInRequest(requestTag);
                    request.setApp(app);
                    request.setListener(handler);
                    task = client.execute(request);
                }

                ActivityCompletionListener completionListener = new ActivityCompletionListener(splashActivity, 1);
                final JobImpl authResult = (JobImpl) task;
                Objects.requireNonNull(authResult);
                JobExecutor mainExecutor = MainExecutors.mainThread;
                // Each listener is queued on the task and tied to the activity's lifecycle
                CompletionEntry completionEntry = new CompletionEntry<>(mainExecutor, completionListener);
                authResult.listenerQueue.enqueue(completionEntry);
                ListenerRegistry.forActivity(splashActivity).register(completionEntry);
                // Each listener goes through the same three steps in order, enqueue, lifecycle
                // registration and flush, and the cancel, result and failure listeners below
                // repeat them.
                authResult.flushListeners();
                // The cancel entry wraps a listener built from the splash activity, so a cancelled
                // sign-in is reported back to that screen on the main thread.
                ShowAdOnCloseListener showAdOnCloseListener = new ShowAdOnCloseListener(splashActivity);
                CancelEntry cancelEntry = new CancelEntry<>(mainExecutor, showAdOnCloseListener);
                authResult.listenerQueue.enqueue(cancelEntry);
                ListenerRegistry.forActivity(splashActivity).register(cancelEntry);
                authResult.flushListeners();
                ResultCallback resultCallback = new ResultCallback();
                ResultEntry resultEntry = new ResultEntry<>(mainExecutor, resultCallback);
                authResult.listenerQueue.enqueue(resultEntry);
                ListenerRegistry.forActivity(splashActivity).register(resultEntry);
                authResult.flushListeners();
                // The failure entry also runs on the main-thread executor, so the splash
                // activity's listener is called on the UI thread.
                ShowAdOnFailureListener showAdOnFailureListener = new ShowAdOnFailureListener(splashActivity);
                FailureEntry failureEntry = new FailureEntry<>(mainExecutor, showAdOnFailureListener);
                authResult.listenerQueue.enqueue(failureEntry);
                ListenerRegistry.forActivity(splashActivity).register(failureEntry);
                authResult.flushListeners();
            }
        }
    }
}

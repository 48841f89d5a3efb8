package com.abc.launcherapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.launcher.utils.LauncherHelper;
import app.settings.AppListFragment;

/** Test apps in Robolectric's package manager, and the home screen started by the HOME intent. */
public final class HomeApps {
    static final String[] DOCK = {"com.test.dialer", "com.test.messages", "com.test.browser", "com.test.camera"};

    public static void install(String pkg, String label, int category, IntentFilter role) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.category = category;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
        if (role != null) {
            pm.addIntentFilterForActivity(main, role);
        }
    }

    public static IntentFilter mainWith(String category) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        return filter;
    }

    /** The four dock apps plus `others` games named Game01, Game02 ... */
    static void installAll(int others) {
        int none = ApplicationInfo.CATEGORY_UNDEFINED;
        install(DOCK[0], "Dialer", none, new IntentFilter(Intent.ACTION_DIAL));
        install(DOCK[1], "Messages", none, mainWith(Intent.CATEGORY_APP_MESSAGING));
        install(DOCK[2], "Browser", none, mainWith(Intent.CATEGORY_APP_BROWSER));
        install(DOCK[3], "Camera", none, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        for (int i = 1; i <= others; i++) {
            install(String.format("com.test.game%02d", i), String.format("Game%02d", i), ApplicationInfo.CATEGORY_GAME, null);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Offline, so PlayCategoryTask keeps the system categories.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LauncherHelper.allApps.clear();
        LauncherHelper.categories.clear();
    }

    static SetLauncherActivity startHome() {
        Context context = RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        home.setComponent(new ComponentName(context, context.getPackageManager().resolveActivity(home, 0).activityInfo.name));
        SetLauncherActivity activity = Robolectric.buildActivity(SetLauncherActivity.class, home).setup().get();
        idle();
        return activity;
    }

    /** Forgets the screens the home screen opened on its own (notification access...). */
    public static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static final List<Thread> held = new ArrayList<>();

    /**
     * Holds each background task on a thread of its own until {@link #release}; `waited` is set when the
     * main thread sat waiting for one (in FutureTask.get), which then runs at once.
     */
    static CountDownLatch holdBackground(AtomicBoolean waited) {
        Thread main = Thread.currentThread();
        CountDownLatch gate = new CountDownLatch(1);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread thread = new Thread(() -> {
                try {
                    while (!gate.await(20, TimeUnit.MILLISECONDS) && !waited.get()) {
                        for (StackTraceElement frame : main.getStackTrace()) {
                            if (frame.getClassName().equals(FutureTask.class.getName()) && frame.getMethodName().equals("get")) {
                                waited.set(true);
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                task.run();
            });
            held.add(thread);
            thread.start();
        });
        return gate;
    }

    /** Lets the held tasks run, waits for them and hands their results to the main thread. */
    static void release(CountDownLatch gate) throws InterruptedException {
        gate.countDown();
        for (Thread thread : held) {
            thread.join();
        }
        held.clear();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Turns the home screen's pager to the page and returns that page's fragment. */
    static Fragment page(SetLauncherActivity home, int position) {
        home.mainViewPager.setCurrentItem(position, false);
        idle();
        return home.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The home screen's first page of apps, as it stands (the pager is not turned). */
    static AppListFragment firstPage(SetLauncherActivity home) {
        return (AppListFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
    }
}

package com.abc.launcherapp.service;

import android.accessibilityservice.AccessibilityService;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.assist.ui.ActionStateListener;
import app.assist.ui.GravityTopCenterTask;
import app.assist.ui.GravityTopEndTask;
import app.assist.ui.GravityTopStartTask;
import app.assist.ui.SwipeGestureTask;
import app.launcher.ui.IslandNotificationAdapter;
import app.launcher.ui.NotificationIconAdapter;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SystemUtils;
import app.prefs.LayoutPrefs;

import model.NotificationAction;
import model.NotificationInfo2;

import java.util.ArrayList;

/**
 * The notification island: an accessibility overlay at the top of the screen over the camera. It
 * mirrors the notifications that MyNotificationServiceCustom broadcasts, one entry per app (keyMap
 * holds that app's notifications by key). Collapsed it is a pill showing the latest entries' icons;
 * tapping one expands it to that entry with its actions. The island settings (CONTROL_GESTURE,
 * SHOW_IN_LOCK, SHOW_IN_FULL_SCREEN, CAM_COUNT, CAM_POS, Y_POS, Y_HEIGHT, default_color) are read
 * from the default preferences and applied as they change.
 */
public class AccessibilityServiceExt extends AccessibilityService {
    public static AccessibilityServiceExt instance;

    public WindowManager windowManager;
    public WindowManager.LayoutParams windowParams;
    /** The overlay's root; headerView (icon strip) and actionsView (expanded list) sit in contentLayout. */
    public View notificationView;
    public View headerView;
    public View contentLayout;
    public View actionsView;
    public boolean expanded;
    public int selectedIndex = -1;
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Collapses the expanded island once the entry it shows is no longer in the island. */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (expanded && (currentInfo == null || indexOfPackage(currentInfo.pack) < 0)) {
                collapseIsland();
            }
        }
    };
    public NotificationInfo2 currentInfo;
    /** What the expanded list shows: the entry that was tapped. */
    public ArrayList<NotificationInfo2> notificationList = new ArrayList<>();
    /** Every entry, newest first, as the collapsed icon strip shows them. */
    public ArrayList<NotificationInfo2> islandList = new ArrayList<>();
    public IslandNotificationAdapter adapter;
    public NotificationIconAdapter iconAdapter;
    public LauncherHelper launcherHelper;
    public IslandStyle islandStyle;

    public boolean active;
    public LayoutPrefs layoutPrefs;
    public boolean fullScreen;
    public SharedPreferences prefs;
    public BroadcastReceiver notificationReceiver;
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    /** Text colour and time labels of the island. */
    public static final class IslandStyle {
        public int defaultColor;

        /** "now" under a minute, else e.g. "5 min. ago"; empty when the time is unknown. */
        public CharSequence formatTimeAgo(long time) {
            long now = System.currentTimeMillis();
            if (time <= 0) {
                return "";
            }
            if (now - time < DateUtils.MINUTE_IN_MILLIS) {
                return "now";
            }
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        layoutPrefs = new LayoutPrefs(this);
        prefs = layoutPrefs.prefs;
        launcherHelper = new LauncherHelper(this);
        islandStyle = new IslandStyle();
        islandStyle.defaultColor = layoutPrefs.getTileColor();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        createOverlay();
        prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                islandStyle.defaultColor = layoutPrefs.getTileColor();
                iconAdapter.notifyDataSetChanged();
                applyLayout();
                updateVisibility();
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNotification(toNotificationInfo(intent), intent.getBooleanExtra("isAdded", false));
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("from_notification_service" + getPackageName()));
        // Notifications posted before the island started are asked for once.
        MyNotificationServiceCustom listener = MyNotificationServiceCustom.instance;
        if (listener != null) {
            try {
                for (StatusBarNotification sbn : listener.getActiveNotifications()) {
                    if (!sbn.getPackageName().equals("android") && !sbn.getPackageName().equals("com.android.vending")) {
                        listener.sendNotificationBroadcast(sbn, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Inflates the island and adds it as an accessibility overlay, collapsed. */
    public final void createOverlay() {
        notificationView = LayoutInflater.from(this).inflate(R.layout.island_overlay, null);
        contentLayout = notificationView.findViewById(R.id.island_content);
        headerView = notificationView.findViewById(R.id.island_header);
        actionsView = notificationView.findViewById(R.id.island_list);
        ActionStateListener listener = new ActionStateListener(this);
        iconAdapter = new NotificationIconAdapter(this, islandList, listener);
        RecyclerView header = (RecyclerView) headerView;
        header.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        header.setAdapter(iconAdapter);
        adapter = new IslandNotificationAdapter(this, notificationList, listener);
        RecyclerView list = (RecyclerView) actionsView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A tap beside the expanded content, or Back, collapses the island.
        notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseIsland();
            }
        });
        notificationView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && expanded) {
                    collapseIsland();
                    return true;
                }
                return false;
            }
        });
        // The status bar's insets tell whether an app has gone full screen.
        ViewCompat.setOnApplyWindowInsetsListener(notificationView, (view, insets) -> {
            fullScreen = !insets.isVisible(WindowInsetsCompat.Type.statusBars());
            updateVisibility();
            return insets;
        });
        windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        windowParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        windowManager.addView(notificationView, windowParams);
        applyLayout();
        setActive(false);
        updateVisibility();
    }

    /** Places the island by CAM_POS and Y_POS and sizes the collapsed pill by Y_HEIGHT and CAM_COUNT. */
    public final void applyLayout() {
        windowParams.y = (int) SystemUtils.dpToPx(layoutPrefs.getYPosition(), this);
        switch (prefs.getInt("CAM_POS", 2)) {
            case 1:
                handler.post(new GravityTopStartTask(this));
                break;
            case 3:
                handler.post(new GravityTopEndTask(this));
                break;
            default:
                handler.post(new GravityTopCenterTask(this));
                break;
        }
        if (!expanded) {
            setActive(active);
        }
    }

    /** Active: the pill is wide enough to show the icon strip; inactive: it only covers the cameras. */
    public void setActive(boolean active) {
        this.active = active;
        if (expanded) {
            return;
        }
        int height = (int) SystemUtils.dpToPx(layoutPrefs.getYHeight(), this);
        int width = height * (prefs.getInt("CAM_COUNT", 1) + 1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.width = active ? width + 4 * height : width;
        params.height = height;
        contentLayout.setLayoutParams(params);
        headerView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows or hides the island for the user to act on it: shown, it also takes focus, so an inline
     * reply can be typed and Back reaches its key listener; collapsing gives the focus back.
     */
    public void setVisible(boolean visible) {
        notificationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        windowManager.updateViewLayout(notificationView, windowParams);
        if (visible) {
            notificationView.requestFocus();
        }
    }

    /** Shown while the island is on, unless the screen is locked or full screen and the settings say not there. */
    public final void updateVisibility() {
        if (notificationView == null || expanded) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        boolean locked = keyguardManager != null && keyguardManager.isKeyguardLocked();
        boolean visible = prefs.getBoolean("CONTROL_GESTURE", true)
                && (!locked || SystemUtils.isShowInLock(this))
                && (!fullScreen || SystemUtils.isShowInFullScreen(this));
        notificationView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Back to the pill with the icon strip, taking no focus. */
    public final void collapseIsland() {
        handler.removeCallbacks(hideRunnable);
        expanded = false;
        selectedIndex = -1;
        currentInfo = null;
        actionsView.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.updateViewLayout(notificationView, windowParams);
        setActive(!islandList.isEmpty());
        updateVisibility();
    }

    /**
     * After a notification was opened or cleared from the island: collapses it, and a short upward
     * swipe at the top closes the system's notification shade if it is open behind the island.
     */
    public void collapseNotifications() {
        collapseIsland();
        handler.post(new SwipeGestureTask(this));
    }

    /** Adds, updates or removes the entry of the notification's app. */
    public final void onNotification(NotificationInfo2 info, boolean isAdded) {
        int index = indexOfPackage(info.pack);
        if (isAdded) {
            if (index >= 0) {
                info.keyMap = islandList.get(index).keyMap;
                islandList.set(index, info);
            } else {
                islandList.add(0, info);
            }
            info.keyMap.put(info.key, info);
        } else if (index >= 0) {
            NotificationInfo2 entry = islandList.get(index);
            entry.keyMap.remove(info.key);
            if (entry.keyMap.isEmpty()) {
                islandList.remove(index);
            } else if (info.key.equals(entry.key)) {
                // The newest notification left in the group takes the entry's place.
                NotificationInfo2 last = null;
                for (NotificationInfo2 item : entry.keyMap.values()) {
                    last = item;
                }
                last.keyMap = entry.keyMap;
                islandList.set(index, last);
            }
        }
        iconAdapter.notifyDataSetChanged();
        if (expanded) {
            // The expanded entry follows its app's updates and goes once the app has none left.
            index = currentInfo == null ? -1 : indexOfPackage(currentInfo.pack);
            if (index >= 0) {
                currentInfo = islandList.get(index);
                notificationList.clear();
                notificationList.add(currentInfo);
                adapter.refresh(0);
            } else {
                handler.post(hideRunnable);
            }
        } else {
            setActive(!islandList.isEmpty());
        }
    }

    public final int indexOfPackage(String pack) {
        for (int i = 0; i < islandList.size(); i++) {
            if (islandList.get(i).pack != null && islandList.get(i).pack.equals(pack)) {
                return i;
            }
        }
        return -1;
    }

    /** Reads the extras of MyNotificationServiceCustom's detailed broadcast. */
    @SuppressWarnings("unchecked")
    public final NotificationInfo2 toNotificationInfo(Intent intent) {
        NotificationInfo2 info = new NotificationInfo2();
        info.key = intent.getStringExtra("key");
        info.pack = intent.getStringExtra("package");
        info.app_name = intent.getStringExtra("appName");
        info.template = orEmpty(intent.getStringExtra("template"));
        info.category = orEmpty(intent.getStringExtra("category"));
        info.tv_title = orEmpty(intent.getCharSequenceExtra("title"));
        info.tv_text = orEmpty(intent.getCharSequenceExtra("text"));
        info.bigText = orEmpty(intent.getCharSequenceExtra("bigText"));
        info.icon = toBitmap(intent.getByteArrayExtra("icon"));
        info.senderIcon = toBitmap(intent.getByteArrayExtra("largeIcon"));
        info.picture = toBitmap(intent.getByteArrayExtra("picture"));
        // Notifications without an accent colour take the island's text colour.
        int color = intent.getIntExtra("color", 0);
        info.color = color != 0 ? color : islandStyle.defaultColor;
        info.progressMax = intent.getIntExtra("progressMax", 0);
        info.progress = intent.getIntExtra("progress", 0);
        info.progressIndeterminate = intent.getBooleanExtra("progressIndeterminate", false);
        info.showChronometer = intent.getBooleanExtra("showChronometer", false);
        info.isClearable = intent.getBooleanExtra("isClearable", false);
        info.postTime = intent.getLongExtra("postTime", 0);
        info.pendingIntent = intent.getParcelableExtra("pendingIntent");
        info.actions = (ArrayList<NotificationAction>) intent.getSerializableExtra("actions");
        return info;
    }

    private static String orEmpty(String text) {
        return text != null ? text : "";
    }

    private static CharSequence orEmpty(CharSequence text) {
        return text != null ? text : "";
    }

    private static Bitmap toBitmap(byte[] bytes) {
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // A window change may be the lock screen coming or going.
        updateVisibility();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
        if (notificationView != null && notificationView.isAttachedToWindow()) {
            windowManager.removeView(notificationView);
        }
        if (instance == this) {
            instance = null;
        }
    }
}

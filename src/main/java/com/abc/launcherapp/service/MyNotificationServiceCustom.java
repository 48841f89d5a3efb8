/*
 * Keeps the shared LauncherHelper.notifications list in step with the system's notifications and
 * skips anything posted by the "android" or "com.android.vending" packages. Each post or removal
 * first updates that list by key. It then sends an "UPDATE" broadcast limited to this app's
 * package, and about 100 ms later a local broadcast with the notification's texts, progress, icons
 * as image bytes, intents and actions. onCreate must run before these callbacks, because it sets
 * the application context that icon loading and local broadcasting use. It also registers a
 * receiver that answers a "LIST" command by loading the active notifications. drawableToBitmap and
 * cropBitmap turn drawables into bitmaps, either at a fixed dp size or fitted to the screen.
 */
package com.abc.launcherapp.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.content.ContextCompat;

import model.NotificationAction;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MyNotificationServiceCustom extends NotificationListenerService {
    /**
     * Static reference to the service, set in onCreate; onDestroy does not clear it.
     */
    public static MyNotificationServiceCustom instance;
    /**
     * Created and registered in onCreate for the command action, and unregistered in onDestroy.
     */
    public CommandReceiver commandReceiver;
    /**
     * Null until onCreate runs; sendNotificationBroadcast uses it to load icons and to get the
     * LocalBroadcastManager, so it must not run before onCreate.
     */
    public Context appContext;
    public String logTag;
    /**
     * Built in the constructor, so it is bound to the looper of the thread that creates the
     * service; the 100 ms delayed broadcasts run on that thread.
     */
    public Handler handler;

    public MyNotificationServiceCustom() {
        this.logTag = "MyNotificationServiceCustom";
        this.handler = new Handler();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * isAdded tells receivers whether the notification was posted (true) or removed (false).
     * Nothing is sent when getNotification() returns null. Each extras key is read only when
     * present and non-null. Otherwise texts fall back to "", progress values to 0 and flags to
     * false, so the text fields taken from extras are empty rather than null.
     */
    public final void sendNotificationBroadcast(StatusBarNotification statusBarNotification, boolean isAdded) {
        String info_text = "";
        CharSequence app_name;
        try {
            // If the posting package cannot be found, the label becomes "" and the broadcast still
            // goes out.
            app_name = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(statusBarNotification.getPackageName(), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_name = "";
        }
        if (statusBarNotification.getNotification() != null) {
            String app_pack_name = statusBarNotification.getPackageName();
            String notification_category = statusBarNotification.getNotification().category != null ? statusBarNotification.getNotification().category : "";
            String ticker_text = statusBarNotification.getNotification().tickerText != null
                    ? statusBarNotification.getNotification().tickerText.toString() : null;
            // The large icon, if any, is drawn at 50 dp using appContext and sent later as PNG
            // bytes; without one, the "largeIcon" extra is null.
            Bitmap bMap = statusBarNotification.getNotification().getLargeIcon() != null
                    ? drawableToBitmap(this.appContext, statusBarNotification.getNotification().getLargeIcon().loadDrawable(this.appContext), 50) : null;
            Bundle extras = statusBarNotification.getNotification().extras;
            String template;
            CharSequence title_text;
            int pro_max;
            int progress;
            boolean progress_indeterminate;
            boolean show_chronometer;
            CharSequence summaryText;
            CharSequence titleBig;
            String substText;
            CharSequence sub_text;
            CharSequence text_str;
            CharSequence big_text;
            String appName;
            boolean isGroupConversation;
            // Every local gets a value in both branches, so all are definitely assigned before the
            // Intent is built.
            if (extras != null) {
                if (extras.containsKey("android.template") && extras.get("android.template") != null) {
                    template = extras.get("android.template").toString();
                    if (!TextUtils.isEmpty(template)) {
                        // Keep only the part after the '$' of the nested template class name
                        template = template.substring(template.indexOf("$") + 1);
                    }
                } else {
                    template = "";
                }
                info_text = extras.containsKey("android.infoText") && extras.getString("android.infoText") != null
                        ? extras.getString("android.infoText", "") : "";
                title_text = extras.containsKey("android.title") && extras.getCharSequence("android.title") != null
                        ? extras.getCharSequence("android.title", "") : "";
                // A notification without a progress bar reports progressMax 0 and progress 0.
                pro_max = extras.containsKey("android.progressMax") ? extras.getInt("android.progressMax", 0) : 0;
                progress = extras.containsKey("android.progress") ? extras.getInt("android.progress", 0) : 0;
                progress_indeterminate = extras.containsKey("android.progressIndeterminate")
                        && extras.getBoolean("android.progressIndeterminate", false);
                show_chronometer = extras.containsKey("android.showChronometer")
                        && extras.getBoolean("android.showChronometer", false);
                summaryText = extras.containsKey("android.summaryText") && extras.getCharSequence("android.summaryText") != null
                        ? extras.getCharSequence("android.summaryText", "") : "";
                titleBig = extras.containsKey("android.title.big") && extras.getCharSequence("android.title.big") != null
                        ? extras.getCharSequence("android.title.big", "") : "";
                substText = extras.containsKey("android.substName") && extras.getString("android.substName") != null
                        ? extras.getString("android.substName", "") : "";
                sub_text = extras.containsKey("android.subText") && extras.getCharSequence("android.subText") != null
                        ? extras.getCharSequence("android.subText", "") : "";
                text_str = extras.containsKey("android.text") && extras.getCharSequence("android.text") != null
                        ? extras.getCharSequence("android.text", "") : "";
                big_text = extras.containsKey("android.bigText") && extras.getCharSequence("android.bigText") != null
                        ? extras.getCharSequence("android.bigText", "") : "";
                appName = (String) app_name;
                // On API 24 and up a present conversation title is appended to the label, so label
                // "Chat" and title "Team" give "Chat . Team".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && extras.containsKey("android.conversationTitle")) {
                    appName = appName + " . " + extras.getCharSequence("android.conversationTitle", "");
                }
                // Read only on API 28 and up; on earlier versions the flag stays false.
                isGroupConversation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && extras.containsKey("android.isGroupConversation")
                        && extras.getBoolean("android.isGroupConversation", false);
            } else {
                appName = (String) app_name;
                isGroupConversation = false;
                substText = "";
                template = "";
                summaryText = "";
                show_chronometer = false;
                progress_indeterminate = false;
                pro_max = 0;
                progress = 0;
                titleBig = "";
                sub_text = "";
                big_text = "";
                text_str = "";
                title_text = "";
            }
            int id = statusBarNotification.getId();
            Bitmap appIcon = null;
            try {
                // The small icon is a resource id inside the posting app, so it is resolved
                // through a context created for that package. Any exception or OutOfMemoryError
                // leaves appIcon null, and the default icon is used below.
                Context pContext = createPackageContext(app_pack_name, 0);
                Drawable iconDrawable = ContextCompat.getDrawable(pContext, statusBarNotification.getNotification().icon);
                if (iconDrawable != null) {
                    appIcon = drawableToBitmap(null, iconDrawable, 20);
                }
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
            // The action includes this app's package name, and LocalBroadcastManager delivers only
            // inside this process. Only receivers registered locally for this exact action get the
            // data.
            Intent intent = new Intent("from_notification_service" + this.appContext.getPackageName());
            intent.putExtra("isGroupConversation", isGroupConversation);
            // Values from newer StatusBarNotification methods are added only on API levels that
            // have them, so receivers must treat isAppGroup, isGroup and uId as possibly absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra("isAppGroup", statusBarNotification.isAppGroup());
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra("isGroup", statusBarNotification.isGroup());
            }
            intent.putExtra("isOngoing", statusBarNotification.isOngoing());
            intent.putExtra("tag", statusBarNotification.getTag());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.putExtra("uId", statusBarNotification.getUid());
            }
            intent.putExtra("category", notification_category);
            intent.putExtra("template", template);
            intent.putExtra("group_key", statusBarNotification.getGroupKey());
            intent.putExtra("key", statusBarNotification.getKey());
            // The id is sent as a String, not an int.
            intent.putExtra("id", String.valueOf(id));
            intent.putExtra("package", app_pack_name);
            intent.putExtra("ticker", ticker_text);
            intent.putExtra("appName", appName);
            intent.putExtra("title", title_text);
            intent.putExtra("isAdded", isAdded);
            // This is Notification.when, the time set by the posting app, not the time the system
            // posted the notification.
            intent.putExtra("postTime", statusBarNotification.getNotification().when);
            intent.putExtra("text", text_str);
            intent.putExtra("bigText", big_text);
            intent.putExtra("isClearable", statusBarNotification.isClearable());
            intent.putExtra("color", statusBarNotification.getNotification().color);
            intent.putExtra("largeIcon", bitmapToPngBytes(bMap));
            intent.putExtra("substName", (CharSequence) substText);
            intent.putExtra("subText", sub_text);
            intent.putExtra("titleBig", titleBig);
            intent.putExtra("summaryText", summaryText);
            intent.putExtra("info_text", (CharSequence) info_text);
            intent.putExtra("progressMax", pro_max);
            intent.putExtra("progress", progress);
            intent.putExtra("progressIndeterminate", progress_indeterminate);
            intent.putExtra("showChronometer", show_chronometer);
            // A big picture is sent as JPEG bytes at quality 70.
            if (statusBarNotification.getNotification().extras.get("android.picture") != null) {
                Bitmap picture = (Bitmap) statusBarNotification.getNotification().extras.getParcelable("android.picture");
                if (picture != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    picture.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    intent.putExtra("picture", stream.toByteArray());
                }
            }
            // If the small icon could not be loaded, the app's own default icon is drawn at 20 dp
            // instead.
            if (appIcon == null) {
                intent.putExtra("icon", bitmapToPngBytes(drawableToBitmap(null, ContextCompat.getDrawable(this.appContext, R.drawable.android_icon), 20)));
            } else {
                intent.putExtra("icon", bitmapToPngBytes(appIcon));
            }
            // The content PendingIntent is passed on so that a receiver can fire it.
            intent.putExtra("pendingIntent", statusBarNotification.getNotification().contentIntent);
            if (statusBarNotification.getNotification().actions != null && statusBarNotification.getNotification().actions.length > 0) {
                Notification.Action[] actions = statusBarNotification.getNotification().actions;
                // The capacity of 3 is only the starting size; the list grows when there are more
                // actions.
                ArrayList<NotificationAction> actionList = new ArrayList<>(3);
                // These flags are declared outside the loop. An action whose read is skipped or
                // fails keeps the previous action's value, and is_contextual stays false below API
                // 29.
                boolean is_contextual = false;
                boolean allow_generated_replies = false;
                for (Notification.Action action : actions) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        allow_generated_replies = action.getAllowGeneratedReplies();
                    } else {
                        try {
                            allow_generated_replies = action.getExtras().getBoolean("android.support.allowGeneratedReplies");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Taken from the framework on API 28 and up, otherwise from the
                    // support-library extras key, defaulting to 0.
                    int semantic_action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? action.getSemanticAction()
                            : action.getExtras().getInt("android.support.action.semanticAction", 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        is_contextual = action.isContextual();
                    }
                    actionList.add(new NotificationAction(action.title, action.actionIntent, action.getExtras(), action.getRemoteInputs(), allow_generated_replies, semantic_action, is_contextual, action.icon));
                }
                intent.putExtra("actions", actionList);
            }
            LocalBroadcastManager.getInstance(this.appContext).sendBroadcast(intent);
        }
    }

    /**
     * Returns null for a null drawable. With a positive intrinsic size and size > 0, the drawable
     * is stretched into a square of size dp. With size <= 0, it is drawn at intrinsic size and
     * then fitted to the screen; the result is null if that fails or cropBitmap gives null. A
     * drawable without positive intrinsic dimensions always gets a 1x1 bitmap.
     */
    public final Bitmap drawableToBitmap(Context context, Drawable nDrawable, int size) {
        if (nDrawable != null) {
            Bitmap bitmap;
            if (nDrawable.getIntrinsicWidth() > 0 && nDrawable.getIntrinsicHeight() > 0) {
                if (size <= 0) {
                    // No size given: draw at intrinsic size, then fit the result to the screen
                    Bitmap result = null;
                    try {
                        // Real metrics give the full display size, including system bars.
                        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getRealMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888.
                        Bitmap fullBitmap = Bitmap.createBitmap(nDrawable.getIntrinsicWidth(),
                                nDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
                        Canvas fullCanvas = new Canvas(fullBitmap);
                        nDrawable.setBounds(0, 0, fullCanvas.getWidth(), fullCanvas.getHeight());
                        nDrawable.draw(fullCanvas);
                        // Only a bitmap larger than the screen in both dimensions is scaled.
                        // Otherwise cropBitmap trims the one dimension that overflows, or returns
                        // null when the bitmap fits.
                        if (fullBitmap.getWidth() > screenWidth && fullBitmap.getHeight() > screenHeight) {
                            try {
                                float width = fullBitmap.getWidth();
                                float height = fullBitmap.getHeight();
                                float newWidth = screenWidth;
                                if (width <= newWidth) {
                                    result = fullBitmap;
                                } else {
                                    // Portrait example: screen 1080x1920 and bitmap 3000x2000 give
                                    // aspectRatio 1.5 and screenRatio 0.5625. scaledWidth =
                                    // (int)(1.5*1080) = 1620, and after the swap the result is
                                    // 1620x1080.
                                    float aspectRatio = width / height;
                                    float newHeight = screenHeight;
                                    float screenRatio = newWidth / newHeight;
                                    if (height <= width) {
                                        float scaledWidth;
                                        if (screenRatio < 1.0F) {
                                            scaledWidth = (int) (aspectRatio * newWidth);
                                        } else {
                                            // Landscape example: screen 1920x1080 with the same
                                            // bitmap gives newWidth = (int)(1080/1.5) = 720 and
                                            // scaledWidth 1080, so the swap yields 1080x720.
                                            newWidth = (int) (newHeight / aspectRatio);
                                            scaledWidth = newHeight;
                                        }
                                        newHeight = newWidth;
                                        newWidth = scaledWidth;
                                    } else if (screenRatio > 1.0F) {
                                        newWidth = (int) (aspectRatio * newHeight);
                                    } else {
                                        newHeight = (int) (newWidth / aspectRatio);
                                    }
                                    result = Bitmap.createScaledBitmap(fullBitmap, (int) newWidth, (int) newHeight, true);
                                }
                            } catch (OutOfMemoryError e) {
                                // An OutOfMemoryError while scaling leaves result null.
                                e.printStackTrace();
                            }
                        } else {
                            result = cropBitmap(fullBitmap, screenWidth, screenHeight);
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    return result;
                }
                // The dp size is converted with the given context. sendNotificationBroadcast
                // passes appContext for 50 dp icons and null for 20 dp icons.
                int s = (int) SystemUtils.dpToPx(size, context);
                bitmap = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_4444);
            } else {
                // Drawables that report no positive intrinsic size, such as a color drawable's -1,
                // get a 1x1 bitmap whatever size was asked.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the canvas, so the drawable is scaled to fill it without keeping
            // its aspect ratio.
            nDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            nDrawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * PNG is lossless, so the quality value has no effect. A null bitmap gives null, which leaves
     * optional image extras null.
     */
    public final byte[] bitmapToPngBytes(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        }
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // appContext and instance are set before the receiver is registered, so any command it
        // handles already sees them.
        this.appContext = getApplicationContext();
        instance = this;
        this.commandReceiver = new CommandReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.abc.launcherapp.service.NOTIFICATION_LISTENER_SERVICE");
        // On API 33 and up the receiver is marked not exported, so broadcasts from other apps for
        // this action are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.commandReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.commandReceiver, intentFilter);
        }
    }

    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if onCreate created it.
        if (this.commandReceiver != null) {
            unregisterReceiver(this.commandReceiver);
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onNotificationPosted(final StatusBarNotification statusBarNotification) {
        String packageName = statusBarNotification.getPackageName();
        // Notifications from "android" and "com.android.vending" are ignored. The list update runs
        // first and the "UPDATE" broadcast goes out at once. The detailed broadcast follows 100 ms
        // later on the handler's thread.
        if (!packageName.equals("android") && !packageName.equals("com.android.vending")) {
            // An update of a posted notification replaces the entry with its key.
            LauncherHelper.notifications.removeIf(info -> statusBarNotification.getKey().equals(info.key));
            LauncherHelper.notifications.add(LauncherHelper.createNotificationInfo(statusBarNotification));
            Log.e(this.logTag, "ON_NOTIFICATION_POSTED_1 ID :" + statusBarNotification.getId() + " TAG >>> " + statusBarNotification.getTag() + " PACK >>> " + statusBarNotification.getPackageName() + " NOTY_LIST_SIZE >>> " + LauncherHelper.notifications.size());
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyNotificationServiceCustom.this.sendNotificationBroadcast(statusBarNotification, true);
                }
            }, 100);
            sendUpdateBroadcast();
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Asks the system to bind this listener again after it has been disconnected.
        NotificationListenerService.requestRebind(new ComponentName(this, MyNotificationServiceCustom.class));
    }

    @Override // android.service.notification.NotificationListenerService
    public final void onNotificationRemoved(final StatusBarNotification statusBarNotification) {
        String packageName = statusBarNotification.getPackageName();
        if (!packageName.equals("android") && !packageName.equals("com.android.vending")) {
            int i = 0;
            while (true) {
                // At most one entry is removed per event: the one with this notification's key.
                if (i >= LauncherHelper.notifications.size()) {
                    break;
                } else if (statusBarNotification.getKey().equals(LauncherHelper.notifications.get(i).key)) {
                    LauncherHelper.notifications.remove(i);
                    break;
                } else {
                    i++;
                }
            }
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyNotificationServiceCustom.this.sendNotificationBroadcast(statusBarNotification, false);
                }
            }, 100);
            sendUpdateBroadcast();
        }
    }

    public final void sendUpdateBroadcast() {
        // This is an ordinary broadcast, but setPackage restricts delivery to this app's own
        // receivers. It carries only the event name "UPDATE", not the notification data.
        Intent updateIntent = new Intent("com.abc.launcherapp.service.NOTIFICATION_LISTENER_RECEIVER");
        updateIntent.setPackage(getPackageName());
        updateIntent.putExtra("NOTIFICATION_EVENT", "UPDATE");
        sendBroadcast(updateIntent);
    }

    /**
     * Handles intents sent to the service's command action; "LIST" is the only command acted on.
     */
    public final class CommandReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            try {
                // A missing COMMAND extra throws NullPointerException, which the catch absorbs, so
                // such intents do nothing. "LIST" appends each active notification without the
                // package filter or key-based removal used in onNotificationPosted.
                if (intent.getStringExtra("COMMAND").equals("LIST")) {
                    for (StatusBarNotification notification : MyNotificationServiceCustom.this.getActiveNotifications()) {
                        LauncherHelper.notifications.add(LauncherHelper.createNotificationInfo(notification));
                    }
                    MyNotificationServiceCustom.this.sendUpdateBroadcast();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * When the bitmap is wider than the banner, a horizontally centred strip of bannerWidth is
     * kept at full height. When only the height overflows, the top bannerHeight rows are kept.
     * When it fits in both dimensions, null is returned and the source is left as is. After a
     * successful crop the source is recycled, so callers must not use it again. An
     * OutOfMemoryError also gives null.
     */
    public final Bitmap cropBitmap(Bitmap bitmap, int bannerWidth, int bannerHeight) {
        try {
            float surplusx = (float) bitmap.getWidth();
            if (bitmap.getWidth() <= bannerWidth) {
                if (bitmap.getHeight() > bannerHeight) {
                    Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bannerHeight);
                    bitmap.recycle();
                    return cropped;
                }
                return null;
            }
            // Example: width 1500 and bannerWidth 1080 give x = 750 - 540 = 210. bannerWidth / 2
            // is integer division, so 1081 also gives 540.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (int) ((surplusx / 2.0f) - ((float) (bannerWidth / 2))), 0, bannerWidth, bitmap.getHeight());
            bitmap.recycle();
            return cropped;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}

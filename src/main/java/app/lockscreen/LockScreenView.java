/*
 * Builds the lock screen's main view once and reuses it: getView inflates the layout on its first
 * call, then sets up the clock, the date line and a notification list. The list shows
 * LauncherHelper.groupedNotifications. Swiping an entry goes through NotificationDismissCallback,
 * which edits that list and refreshes this class's adapter. Fields other than context and
 * themeConfig stay null until getView has run.
 */
package app.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.LockScreen.theme.LockCallback;
import com.abc.launcherapp.activity.SetLauncherActivity;

import app.launcher.ui.NotificationAdapter;
import app.launcher.utils.LauncherHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LockScreenView {

    public Context context;

    /**
     * Set by the first getView and returned unchanged by every later call.
     */
    public View rootView = null;

    public LockCallback themeConfig;

    public TextClock clockView;

    public TextView dateView;

    public RecyclerView notificationList;

    public NotificationAdapter notificationAdapter;

    public LockScreenView(Context context, LockCallback themeConfig) {
        this.context = context;
        this.themeConfig = themeConfig;
    }

    public View getView() {
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a null parent, the layout_ attributes on the layout's root element are not
            // applied.
            rootView = inflater.inflate(R.layout.lockscreen, null);
            clockView = rootView.findViewById(R.id.txtNotificationClock);
            dateView = rootView.findViewById(R.id.lock_home_date);
            RelativeLayout lock_home = rootView.findViewById(R.id.lock_home);
            notificationList = rootView.findViewById(R.id.rvNotificationList);


            if (SetLauncherActivity.slidingPanel != null) SetLauncherActivity.collapsePanelIfExpanded();

            notificationList.setLayoutManager(new LinearLayoutManager(context));

            // The adapter shares groupedNotifications with NotificationDismissCallback, which
            // removes entries from that same list.
            // A tap opens the notification's app; it shows once the lock is gone.
            notificationAdapter = new NotificationAdapter(context,LauncherHelper.groupedNotifications, item -> { if (item.getAppInfo().launchActivity != null) context.startActivity(new Intent(item.getAppInfo().launchActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); });

            notificationList.setAdapter(notificationAdapter);

            // The callback gets this object so it can notify notificationAdapter after a swipe.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new NotificationDismissCallback(this, context));
            itemTouchHelper.attachToRecyclerView(notificationList);

            // TextClock picks format12 or format24 from the system 24-hour setting, so setting
            // both to one pattern fixes the style: 14:05 shows as 02:05 with hh and as 14:05 with
            // HH, with no AM/PM marker in either.
            if (LauncherHelper.use12HourFormat) {
                clockView.setFormat24Hour("hh:mm");
                clockView.setFormat12Hour("hh:mm");
            } else {
                clockView.setFormat12Hour("HH:mm");
                clockView.setFormat24Hour("HH:mm");
            }


            clockView.setTypeface(LauncherHelper.getRegularFont());
            dateView.setTypeface(LauncherHelper.getBoldFont());
            // The colors are applied in posted runnables, so they take effect after getView
            // returns rather than during it.
            clockView.post(new Runnable() {
                @Override
                public void run() {
                    clockView.setTextColor(LauncherHelper.getSecondaryColor());
                }
            });

            dateView.post(new Runnable() {
                @Override
                public void run() {
                    dateView.setTextColor(LauncherHelper.getPrimaryColor());
                }
            });

            Log.e("TAG", "getView: "+LauncherHelper.getSecondaryColor());
            Log.e("TAG", "getView1: "+LauncherHelper.getPrimaryColor());

            // The date is set once here and this class does not update it later.
            Calendar date = Calendar.getInstance();

            // The pattern gives the full weekday, the full month name and then the day without a
            // leading zero, in the default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d");

            dateView.setText(dateFormat.format(date.getTime()));

        }
        return rootView;
    }

}

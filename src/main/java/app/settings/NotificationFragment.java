package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.NotificationAdapter;
import app.launcher.utils.ControlViewManager;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.QuickToggles;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.MyNotificationServiceCustom;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Notification panel page. rootLayout, swipeInfoLayout and activity are static, so each new view
 * creation overwrites what other code reads through them.
 */
public class NotificationFragment extends Fragment
{
	public LauncherHelper prefs;
	public static LinearLayout swipeInfoLayout;
	public static RelativeLayout rootLayout;
	public RelativeLayout removeLayout;
	public NotificationAdapter adapter;
	public RecyclerView notificationList;
	public ImageView flashlightButton, cameraButton, clearButton;
	public QuickToggles dataManager;
	public ControlViewManager swipeTouchHelper;
	public TextView dateText;
	public TextClock clock;
	public NotificationReceiver notificationReceiver;
	public static FragmentActivity activity;
	public View rootView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_notification, container, false);

		// Stored before the helpers below are built, since they and the later wallpaper call in
		// onResume() use this activity.
		activity = getActivity();
		prefs = new LauncherHelper(activity);
		dataManager = new QuickToggles(activity);
		rootLayout = rootView.findViewById(R.id.loutRoot);
		RelativeLayout listLayout = rootView.findViewById(R.id.loutList);
		notificationList = rootView.findViewById(R.id.rvNotificationList);
		swipeInfoLayout = rootView.findViewById(R.id.loutSwipeInfo);
		removeLayout = rootView.findViewById(R.id.loutNotificationRemove);
		clearButton = rootView.findViewById(R.id.imgClearNotification);
		clock = rootView.findViewById(R.id.txtNotificationClock);
		dateText = rootView.findViewById(R.id.txtDate);
		flashlightButton = rootView.findViewById(R.id.imgFlashlight);
		cameraButton = rootView.findViewById(R.id.imgCamera);
		swipeTouchHelper = new ControlViewManager(getActivity(), rootView);
		notificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter is handed LauncherHelper.groupedNotifications itself, so regrouping that
		// list changes what the adapter shows once it is notified.
		adapter = new NotificationAdapter(getActivity(), LauncherHelper.groupedNotifications, new AppLaunchListener(this));
		notificationList.setAdapter(adapter);
		NotificationSwipeCallback swipeCallback = new NotificationSwipeCallback(this, getActivity());
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
		// Swipe gestures on list rows are handled by NotificationSwipeCallback through this
		// ItemTouchHelper.
		itemTouchHelper.attachToRecyclerView(notificationList);
		notificationReceiver = new NotificationReceiver();
		IntentFilter intentFilter = new IntentFilter();
		MyNotificationServiceCustom myNotificationService = MyNotificationServiceCustom.instance;
		intentFilter.addAction("com.abc.launcherapp.service.NOTIFICATION_LISTENER_RECEIVER");
		// Registered on the activity, so broadcasts with this action reach the receiver while the
		// activity's registration holds.
		LauncherHelper.registerInternalReceiver(getActivity(), notificationReceiver, intentFilter);
		clearButton.setOnClickListener(new ClearNotificationsClickListener(this));
		flashlightButton.setOnLongClickListener(new NotificationLongClickListener(this));
		cameraButton.setOnLongClickListener(new LauncherLongClickListener(this));

		return rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(notificationReceiver);
	}

	@Override
	public final void onResume() {
		super.onResume();

		// onResume() can run when swipeTouchHelper was never created, so it is checked before use.
		if (swipeTouchHelper != null)
		{
			swipeTouchHelper.refresh();
		}

		if (LauncherHelper.use12HourFormat)
		{
			clock.setFormat24Hour("hh:mm");
			clock.setFormat12Hour("hh:mm");
		}
		else
		{
			clock.setFormat12Hour("HH:mm");
			clock.setFormat24Hour("HH:mm");
		}

		LauncherHelper.setBackgroundWallpaper(activity, rootLayout, false);
		clock.setTypeface(LauncherHelper.getRegularFont());
		dateText.setTypeface(LauncherHelper.getBoldFont());
		clock.setTextColor(LauncherHelper.getSecondaryColor());
		dateText.setTextColor(LauncherHelper.getPrimaryColor());
		Calendar calendar = Calendar.getInstance();
		// Full weekday, full month name and day number, formatted with the default locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d");
		dateText.setText(dateFormat.format(calendar.getTime()));
	}

	/**
	 * Tells the adapter first, then hides the remove controls when there are no notification
	 * groups and shows them otherwise.
	 */
	public final void refreshEmptyState() {
		if (adapter != null)
			adapter.notifyDataSetChanged();

		int visibility = (LauncherHelper.groupedNotifications.size() == 0) ? View.GONE : View.VISIBLE;
		removeLayout.setVisibility(visibility);
	}

	public final class NotificationReceiver extends BroadcastReceiver
	{
		@Override
		public final void onReceive(Context context, Intent intent) {
			String event = intent.getStringExtra("NOTIFICATION_EVENT");
			// The shared list is regrouped before refreshEmptyState(), which reads its size; the
			// other order would show the previous state.
			prefs.updateGroupedNotifications();
			refreshEmptyState();
		}
	}
}

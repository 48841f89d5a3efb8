/*
 * Binds the island's notification list into RecyclerView rows. Each row shows the app title,
 * texts, icons, an optional picture, progress or a chronometer, grouped message lines from keyMap,
 * and a row of action buttons with an optional clear icon. Taps are handed to separate classes:
 * IslandNotificationClickListener for the row, NotificationExpandListener for the arrow,
 * ActionRunnable (posted on a Handler) for actions, and ReplyClickListener or ReplyEditorListener
 * for inline replies, which end in sendReply. Row views are looked up once per holder in
 * NotificationViewHolder and reset on each bind, because holders are reused.
 */
package app.launcher.ui;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.recycler.ItemEventListener;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SystemUtils;
import model.NotificationInfo2;
import com.abc.launcherapp.service.AccessibilityServiceExt;
import com.abc.launcherapp.service.MyNotificationServiceCustom;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter over a notification list that it holds by reference, so removals made by
 * IslandNotificationClickListener change what it shows. The context must be an AccessibilityServiceExt,
 * because the constructor and click handlers cast it.
 */
public final class IslandNotificationAdapter extends RecyclerView.Adapter {
  /**
   * Used to inflate rows, load resources, resolve other packages' icons and send reply intents.
   */
  public final Context context;
  public final ArrayList<NotificationInfo2> notifications;
  /**
   * Gets onReset after IslandNotificationClickListener sends a row's PendingIntent.
   */
  public final ItemEventListener callback;
  /**
   * The last parent passed to onCreateViewHolder.
   */
  public ViewGroup parentView;
  /**
   * Read from the service in the constructor; addActionButtons uses it to convert the clear icon's
   * 80 dp margin.
   */
  public LauncherHelper helper;

  public IslandNotificationAdapter(Context context, ArrayList<NotificationInfo2> notifications, ItemEventListener callback) {
    this.context = context;
    this.notifications = notifications;
    this.callback = callback;
    this.helper = ((AccessibilityServiceExt) context).launcherHelper;
  }

  /**
   * Set by each NotificationViewHolder constructor, so it holds the most recently created holder,
   * not the most recently bound one.
   */
  public NotificationViewHolder lastViewHolder;

  /**
   * Sets or clears every view the row can show, because a recycled holder still carries the
   * previous notification's state. Some views are set twice: the app icon and the arrow are shown
   * and may then be hidden by later steps.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
    ArrayList<NotificationInfo2> list = notifications;

    // The long-click listener is cleared first and reattached as the last step of the bind.
    notificationViewHolder.self.itemView.setOnLongClickListener(null);
    notificationViewHolder.self.itemView.setLongClickable(false);

    // The item is looked up through the holder's getAdapterPosition(), not the position argument.
    NotificationInfo2 notification = list.get(notificationViewHolder.self.getAdapterPosition());

    // The big picture is shown only for a notification with no grouped entries; grouped ones get
    // message rows instead, and the picture is cleared.
    if (notification.picture != null && notification.keyMap.size() == 0) {
      notificationViewHolder.self.pictureView.setImageBitmap(notification.picture);
    } else {
      notificationViewHolder.self.pictureView.setImageBitmap(null);
    }

    notificationViewHolder.self.appTitle.setText(notification.app_name);
    notificationViewHolder.self.appTitle.setTag(notification.isClearable);

    notificationViewHolder.self.messageText.setText(notification.tv_title);


    // tv_text is converted with toString(), so it must not be null.
    notificationViewHolder.self.subText.setText((notification.tv_text.toString()));

    // Old message rows are removed first; otherwise a reused row would stack lines from earlier
    // binds.
    notificationViewHolder.self.groupMessageParent.removeAllViews();
    addMessageRows(notificationViewHolder.adapter,notification, notificationViewHolder.self.groupMessageParent);
    // The action and reply areas start hidden; the action block below may show the actions again.
    notificationViewHolder.self.actionContainer.setVisibility(View.GONE);
    notificationViewHolder.self.replyContainer.setVisibility(View.GONE);

    // appIcon is only made visible here, with an icon. When senderIcon is null, the else branch
    // below hides it again.
    if (notification.icon != null) {
      notificationViewHolder.self.appIcon.setVisibility(View.VISIBLE);
      notificationViewHolder.self.appIcon.setImageBitmap(notification.icon);
    } else {
      notificationViewHolder.self.appIcon.setVisibility(View.INVISIBLE);
    }
    // With a sender avatar, senderIcon shows it untinted and senderIcon2 is hidden; without one,
    // senderIcon2 shows the small app icon tinted white.
    if (notification.senderIcon != null) {
      notificationViewHolder.self.senderIcon2.setVisibility(View.INVISIBLE);
      notificationViewHolder.self.senderIcon.setVisibility(View.VISIBLE);
      notificationViewHolder.self.senderIcon.setImageBitmap(notification.senderIcon);
      notificationViewHolder.self.senderIcon.setColorFilter(null);
    } else {
      notificationViewHolder.self.senderIcon2.setImageBitmap(notification.icon);
      notificationViewHolder.self.senderIcon2.setColorFilter(Color.WHITE);
      notificationViewHolder.self.senderIcon2.setVisibility(View.VISIBLE);
      notificationViewHolder.self.senderIcon.setVisibility(View.INVISIBLE);
      notificationViewHolder.self.appIcon.setVisibility(View.INVISIBLE);
    }

    // A positive progressMax shows the progress bar; for example, max 100 and progress 40 fills
    // 40%, unless progressIndeterminate is set.
    if (notification.progressMax > 0) {
      if (notification.showChronometer) {
        notificationViewHolder.self.chronometer.setVisibility(View.VISIBLE);
        notificationViewHolder.self.chronometer.start();
      } else {
        // The chronometer's base is reset to now and stopped, so a reused row shows no elapsed
        // time from an earlier notification.
        notificationViewHolder.self.chronometer.setVisibility(View.GONE);
        notificationViewHolder.self.chronometer.setBase(SystemClock.elapsedRealtime());
        notificationViewHolder.self.chronometer.stop();
      }
      notificationViewHolder.self.progressBar.setVisibility(View.VISIBLE);
      notificationViewHolder.self.progressBar.setMax(notification.progressMax);
      notificationViewHolder.self.progressBar.setProgress(notification.progress);
      notificationViewHolder.self.progressBar.setIndeterminate(notification.progressIndeterminate);
    } else {
      notificationViewHolder.self.progressBar.setVisibility(View.GONE);
      notificationViewHolder.self.chronometer.setVisibility(View.GONE);
      notificationViewHolder.self.chronometer.setBase(SystemClock.elapsedRealtime());
      notificationViewHolder.self.chronometer.stop();
    }

    // A new listener is made on each bind with the same list object, so its removals change what
    // this adapter shows.
    notificationViewHolder.self.itemView.setOnClickListener(new IslandNotificationClickListener(notificationViewHolder, list));

    // Because && binds tighter than ||, the arrow shows for grouped entries, for a bigText that
    // differs from tv_text, or for any non-null actions list, even an empty one. For example,
    // bigText "abc" with tv_text "abc" and null actions gives no arrow.
    if (notification.keyMap.size() > 0 ||
            (!notification.bigText.toString().isEmpty() && !notification.bigText.toString().equals(notification.tv_text.toString())
                    || notification.actions != null)) {
      notificationViewHolder.self.arrowIcon.setVisibility(View.VISIBLE);
      notificationViewHolder.self.arrowIcon.setImageResource(R.drawable.arrow_down);
    } else {
      notificationViewHolder.self.arrowIcon.setVisibility(View.INVISIBLE);
    }

    // When there is at least one action, the buttons are shown directly, so the arrow set above is
    // hidden again.
    if (list.get(notificationViewHolder.self.getAdapterPosition()).actions != null && list.get(notificationViewHolder.self.getAdapterPosition()).actions.size() > 0) {
      notificationViewHolder.self.arrowIcon.setVisibility(View.INVISIBLE);
      notificationViewHolder.self.actionContainer.setVisibility(View.VISIBLE);
      // Cleared before adding, so rebinding does not duplicate the buttons.
      notificationViewHolder.self.actionContainer.removeAllViews();
      notificationViewHolder.adapter.addActionButtons(notification, notificationViewHolder.self.actionContainer);
      // Only MediaStyle rows show track times; formatTime turns their millisecond values into
      // mm:ss.
      if (notification.template.equals("MediaStyle")) {
        notificationViewHolder.self.mediaDurationText.setVisibility(View.VISIBLE);
        notificationViewHolder.self.mediaPositionText.setVisibility(View.VISIBLE);
        String duration = formatTime(notifications.get(notificationViewHolder.self.getAdapterPosition()).duration);
        String positionText = formatTime(notifications.get(notificationViewHolder.self.getAdapterPosition()).position);
        notificationViewHolder.self.mediaDurationText.setText(duration);
        notificationViewHolder.self.mediaPositionText.setText(positionText);
      } else {
        notificationViewHolder.self.mediaDurationText.setVisibility(View.GONE);
        notificationViewHolder.self.mediaPositionText.setVisibility(View.GONE);
      }
    }else {
      notificationViewHolder.self.mediaDurationText.setVisibility(View.GONE);
      notificationViewHolder.self.mediaPositionText.setVisibility(View.GONE);
    }

    // Arrow taps get the same list and notification as the row.
    notificationViewHolder.self.arrowIcon.setOnClickListener(new NotificationExpandListener(notificationViewHolder, list, notification));

    // Reattached at the end, matching the clear at the start of the bind.
    notificationViewHolder.self.itemView.setOnLongClickListener(new NoOpLongClickListener());
  }

  /**
   * Adds one row per keyMap entry with that entry's title and text. A lone entry whose text equals
   * the parent's tv_text is skipped, because subText already shows that text. For example, one
   * entry "hi" under a parent text "hi" adds nothing, while two entries both add rows. Iteration
   * order follows the map's key order.
   */
  public static void addMessageRows(IslandNotificationAdapter adapter, NotificationInfo2 notification, LinearLayout viewGroup) {

    for (String key : notification.keyMap.keySet()) {
      NotificationInfo2 data = notification.keyMap.get(key);
      if (notification.keyMap.size() == 1 && notification.tv_text.equals(data.tv_text))
        continue;
      viewGroup.addView(adapter.createMinRow( data.tv_title, data.tv_text));
    }
  }

  /**
   * Pads to at least two digits, so 5 becomes "05".
   */
  public static final DecimalFormat timeFormat = new DecimalFormat("00");

  /**
   * Converts milliseconds to minutes:seconds, dropping partial seconds: 125999 ms gives 125 s,
   * which gives "02:05". Minutes are not capped at 59, so 3723000 ms gives "62:03".
   */
  public final String formatTime(long duration) {
    long j = duration / 1000L;
    return timeFormat.format(j / 60L) + ":" +timeFormat.format(j % 60L);
  }

  @Override
  public final int getItemCount() {
    // A null list counts as empty.
    if (notifications != null) {
      return notifications.size();
    }
    return 0;
  }

  /**
   * Shows the list again after it changed from the given position on; the rows are rebuilt whole,
   * as the island replaces its contents.
   */
  public final void refresh(int fromPosition) {
    notifyDataSetChanged();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    this.parentView = parent;
    return new NotificationViewHolder(inflater.inflate(R.layout.notification_list_items, parent, false));
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
    // Stops any animation still running on the row before the holder is reused.
    notificationViewHolder.rootView.clearAnimation();
  }

  /**
   * For each action, inflates a text button labelled with the action text in the notification
   * color; MediaStyle turns it into an icon-only button using the posting app's icon. A tap posts
   * an ActionRunnable with that button's index. Clearable notifications also get a trailing clear
   * icon.
   */
  public final void addActionButtons(NotificationInfo2 notification, LinearLayout container) {
    if (notification.actions == null) {
      return;
    }

    for (int i = 0; i < notification.actions.size(); ++i) {
      // Copies the loop index so each click listener captures its own fixed position.
      final int j = i;
      TextView actionText = (TextView) LayoutInflater.from(context).inflate(R.layout.notification_action_item, (ViewGroup) null);
      android.content.res.Resources res = context.getResources();
      // Starts with ic_bright; the lookup below replaces it, and an error there leaves ic_bright
      // in place.
      Drawable actionImage = androidx.core.content.res.ResourcesCompat.getDrawable(res, R.drawable.ic_bright, null);

      try {
        // The icon id belongs to the posting package, so it is resolved through that package's
        // context rather than this app's.
        Context remoteContext = context.createPackageContext(notification.pack, 0);
        actionImage =  androidx.core.content.ContextCompat.getDrawable(remoteContext, notification.actions.get(i).actionIcon);
      } catch (Exception e) {
        e.printStackTrace();
      }

      actionText.setText(notification.actions.get(i).charSequence);
      actionText.setTextColor(notification.color);

      if (notification.template.equals("MediaStyle")) {
        actionImage.setTint(notification.color);
        actionText.setCompoundDrawablesWithIntrinsicBounds(actionImage, null, null, null);
        // MediaStyle buttons keep only the tinted icon; the label set above is cleared.
        actionText.setText("");
      }

      // Each button after the first gets a left padding of 50 raw pixels, not dp.
      if (i > 0) {
        actionText.setPadding(50, 5, 5, 5);
      }

      container.addView(actionText);
      actionText.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {

          // The action runs in a later pass of the main looper rather than inside the click
          // callback.
          new Handler().post(new ActionRunnable(IslandNotificationAdapter.this, notification, j, container));
        }
      });
    }

    //adding clear option
    if (notification.isClearable) {
      ImageView clearImage = new ImageView(context);
      LinearLayout.LayoutParams clearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      clearLayoutParams.setMarginStart((int) helper.getDp(context,80));
      clearImage.setLayoutParams(clearLayoutParams);
      clearImage.setImageResource(R.drawable.ic_clear);
      clearImage.setColorFilter(notification.color);
      clearImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          ((AccessibilityServiceExt) context).collapseNotifications();
          cancelNotification(MyNotificationServiceCustom.instance, notification.key);
        }
      });
      container.addView(clearImage);
    }
  }

  /**
   * Looks up every row view once, when the holder is created. As an inner class, adapter is the
   * enclosing adapter instance.
   */
  public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Starts as this holder; the bind code and listeners reach the views through it.
     */
    public NotificationViewHolder self = this;
    public final View rootView;
    public final TextView mediaPositionText;
    public final TextView mediaDurationText;
    public final ProgressBar progressBar;
    public final Chronometer chronometer;
    public final ImageView appIcon;
    public final TextView appTitle;
    public final TextView messageText;
    public final View dividerLine;
    public ShapeableImageView senderIcon;
    public final LinearLayout actionContainer;
    public final RelativeLayout replyContainer;
    public final ImageView arrowIcon;
    public final TextView subText;
    public final ImageView pictureView;
    public final LinearLayout groupMessageParent;
    public ImageView senderIcon2;
    // the adapter this holder belongs to
    public final IslandNotificationAdapter adapter;

    public NotificationViewHolder(View rootView) {
      super(rootView);
      // Records itself as the adapter's lastViewHolder on each creation.
      lastViewHolder = this;
      this.rootView = rootView;
      mediaPositionText = rootView.findViewById(R.id.mediaPosText);
      mediaDurationText = rootView.findViewById(R.id.mediaDurationText);
      progressBar = rootView.findViewById(R.id.sub_progressbar);
      chronometer = rootView.findViewById(R.id.chronometer);
      appIcon = rootView.findViewById(R.id.iv_app_icon);
      appTitle = rootView.findViewById(R.id.tv_app_title);
      messageText = rootView.findViewById(R.id.tv_text);
      dividerLine = rootView.findViewById(R.id.divider_line);
      senderIcon = rootView.findViewById(R.id.civ_senderIcon);
      actionContainer = rootView.findViewById(R.id.notification_action_container);
      replyContainer = rootView.findViewById(R.id.notification_material_reply_container);
      arrowIcon = rootView.findViewById(R.id.arrow_iv);
      subText = rootView.findViewById(R.id.sub_tv_text);
      pictureView = rootView.findViewById(R.id.notification_picture);
      groupMessageParent = rootView.findViewById(R.id.group_message_parent);
      senderIcon2 = rootView.findViewById(R.id.civ_senderIcon2);
      adapter = IslandNotificationAdapter.this;
    }
  }

  /**
   * Inflates one grouped-message line. An empty title hides the title view and pads the message on
   * top, right and bottom; an empty message hides the message view. Both arguments are converted
   * with toString(), so neither may be null. For example, ("", "hi") shows only a padded "hi".
   */
  public final View createMinRow(CharSequence title, CharSequence message) {
    LinearLayout mainLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.notification_min_row_item, null);
    int padding = (int) SystemUtils.dpToPx(5.0f,context);

    if (title.toString().isEmpty()) {
      mainLayout.findViewById(R.id.item_text_a).setVisibility(View.GONE);
      mainLayout.findViewById(R.id.item_text_b).setPadding(0, padding, padding, padding);
    } else {
      TextView text = mainLayout.findViewById(R.id.item_text_a);
      text.setText(title.toString());
    }

    if (message.toString().isEmpty()) {
      mainLayout.findViewById(R.id.item_text_b).setVisibility(View.GONE);
    } else {
      TextView text = mainLayout.findViewById(R.id.item_text_b);
      text.setText(message.toString());
    }
    return mainLayout;
  }

  /**
   * Wraps the listener's cancel call so that any error is only logged.
   */
  private void cancelNotification(NotificationListenerService notificationListener, String key) {

    try {
      notificationListener.cancelNotification(key);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores replyText under the given input's result key, attaches it for all remoteInputs to a
   * fresh intent, and sends that through the action's PendingIntent as fill-in with this adapter's
   * context. At API level P and later it also marks the result source as free-form or choice,
   * following that input's getAllowFreeFormInput. A cancelled PendingIntent is only logged.
   */
  public final void sendReply(PendingIntent pendingIntent, RemoteInput[] remoteInputs, RemoteInput remoteInput, String replyText) {
    Bundle results = new Bundle();
    results.putString(remoteInput.getResultKey(), replyText);
    Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    RemoteInput.addResultsToIntent(remoteInputs, intent, results);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      if (remoteInput.getAllowFreeFormInput()) {
        RemoteInput.setResultsSource(intent, RemoteInput.SOURCE_FREE_FORM_INPUT);
      } else {
        RemoteInput.setResultsSource(intent, RemoteInput.SOURCE_CHOICE);
      }
    }

    try {
      pendingIntent.send(context, 0, intent);
    } catch (PendingIntent.CanceledException e) {
      e.printStackTrace();
    }
  }
}

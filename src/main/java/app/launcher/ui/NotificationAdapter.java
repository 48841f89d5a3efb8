/*
 * Lists notifications one per row, each showing the posting app's icon and name and the post time.
 * Below that comes either the title and subtitle or, for a grouped entry, a summary of how many
 * more there are. Icons are loaded by Glide from LauncherHelper.getAppIconUri. A tap on a row goes
 * through NotificationClickListener to the ScreenListener passed to the constructor, with that
 * row's NotificationInfo.
 */
package app.launcher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.bumptech.glide.Glide;

import model.NotificationInfo;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.ScreenListener;

import java.util.ArrayList;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {

    public Context activity;
    /**
     * Receives onScreenChanged with the tapped notification.
     */
    public ScreenListener screenListener;
    public List<NotificationInfo> notifications = new ArrayList<>();

    /**
     * The context is used for inflation and Glide loads; the fragment argument becomes the screen
     * listener.
     */
    public NotificationAdapter(Context activity, List<NotificationInfo> notifications, ScreenListener fragment) {
        this.activity = activity;
        this.notifications = notifications;
        this.screenListener = fragment;
        new LauncherHelper(activity);
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameView;
        public ImageView iconView;
        public LinearLayout container, moreContainer;
        public TextView timeView, titleView, subTitleView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.loutMain);
            moreContainer = (LinearLayout) itemView.findViewById(R.id.loutMoreNotification);
            iconView = (ImageView) itemView.findViewById(R.id.imgAppIcon);
            appNameView = (TextView) itemView.findViewById(R.id.txtAppName);
            timeView = (TextView) itemView.findViewById(R.id.txtTime);
            titleView = (TextView) itemView.findViewById(R.id.txtTitle);
            subTitleView = (TextView) itemView.findViewById(R.id.txtSubTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(activity).inflate(R.layout.raw_notification_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        // load app icon
        NotificationInfo notification = notifications.get(position);
        // Each bind starts a Glide load into the row's icon view, and Glide replaces any earlier
        // request on that view.
        Glide.with(activity)
                .load(LauncherHelper.getAppIconUri(activity, notification.getAppInfo()))
                .into(holder.iconView);


        // bind notification data
        holder.appNameView.setText(notification.getAppInfo().appName);
        // The title set here is replaced just below for grouped entries.
        holder.titleView.setText(notification.getNotificationTitle());
        holder.timeView.setText(notification.getNotificationPostTime());
        if (notification.getCount() > 1) {
            // The count includes the entry already shown, so a count of 3 reads 2 more
            // notifications; the subtitle is hidden and the more row shown.
            holder.titleView.setText(String.valueOf((notification.getCount() - 1) + " more notifications"));
            holder.subTitleView.setVisibility(View.GONE);
            holder.moreContainer.setVisibility(View.VISIBLE);
        } else {
            // A count of 1 or less shows the subtitle and hides the more row; both branches set
            // both visibilities, so a reused row never keeps the other state.
            holder.subTitleView.setText(notification.getNotificationSubTitle());
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.moreContainer.setVisibility(View.GONE);
        }

        // pass clicks on to the screen listener
        holder.container.setOnClickListener(new NotificationClickListener(this, notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

}

/*
 * Binds a list of AppInfo entries to icon-and-label rows inflated from raw_default_apps. Each bind
 * loads the icon through Glide and attaches click listeners. All three listeners end in the same
 * launch: the badge and icon listeners forward their taps to the row container, which holds the
 * DefaultAppClickListener. The activity and helper fields are public because those listeners read
 * them back from the adapter.
 */
package app.launcher.ui;

import android.content.Context;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.view.SquircleImageView;
import com.abc.launcherapp.view.SquircleView;
import com.bumptech.glide.Glide;

import app.launcher.utils.LauncherHelper;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public

final class DefaultAppsAdapter extends RecyclerView.Adapter {
    public LauncherHelper helper;
    public Activity activity;
    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list rather than
     * copying it.
     */
    public List<AppInfo> apps = new ArrayList<AppInfo>();

    public DefaultAppsAdapter(Activity activity, List<AppInfo> apps) {
        this.activity = activity;

        this.helper = new LauncherHelper(activity);

        this.apps = apps;
        activity.getSharedPreferences(LauncherHelper.sharedPrefKey, Context.MODE_PRIVATE).edit();

    }


    @Override
    public final int getItemCount() {
        return apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder is the only source of holders and always
        // builds a DefaultAppViewHolder.
        DefaultAppViewHolder defaultAppViewHolder = (DefaultAppViewHolder) viewHolder;
        AppInfo app = apps.get(position);

        Drawable icon = LauncherHelper.getAppIcon(activity, app);

        // Recycled rows may carry an earlier state, so each bind resets visibility: the badge is
        // hidden and the squircle icon is shown.
        defaultAppViewHolder.appIconBadge.setVisibility(View.GONE);
        defaultAppViewHolder.appIcon.setVisibility(View.VISIBLE);

        // Glide loads the already-resolved Drawable, so the icon lookup happens on the bind call
        // itself.
        Glide.with(activity).load(icon).into(defaultAppViewHolder.appIcon);

        defaultAppViewHolder.appName.setText(app.appName);

        // A new listener is made on every bind, so it always holds the AppInfo for the row's
        // current position.
        defaultAppViewHolder.container.setOnClickListener(new DefaultAppClickListener(this,app));

        // Both the badge and the icon forward to the container, so a tap anywhere on the row takes
        // the one launch path.
        defaultAppViewHolder.appIconBadge.setOnClickListener(new ItemTextClickDelegate(defaultAppViewHolder));

        defaultAppViewHolder.appIcon.setOnClickListener(new ItemIconClickDelegate(defaultAppViewHolder));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_default_apps, parent, false);

        return new DefaultAppViewHolder(inflate);

    }



    /**
     * Inner (non-static) class, so each holder belongs to an adapter instance; it caches the row's
     * views once per inflation.
     */
    public final class DefaultAppViewHolder extends RecyclerView.ViewHolder {

        public SquircleImageView appIcon;
        public SquircleView appIconBadge;
        public LinearLayout container;
        public TextView appName;


        public DefaultAppViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.loutMain);

            appIcon = view.findViewById(R.id.imgAppIcon23);
            appIconBadge = view.findViewById(R.id.imgAppIcon21);

            appName = view.findViewById(R.id.txtAppName);
            TextView notificationCount = view.findViewById(R.id.txtNotyCount);
        }
    }
}

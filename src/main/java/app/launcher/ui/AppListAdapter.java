/*
 * Shows a grid of apps, each cell a rounded icon loaded through Glide with the app name under it.
 * Every bind attaches AppClickListener to the cell and AppIconClickListener to the icon. On
 * AppScreen.MAIN_SCREEN it also shows the notyCount badge and installs AppMenuLongClickListener,
 * with LongClickForwarder sending long presses on the icon to the same cell. The adapter holds
 * state shared with those listeners: menuShowing and popupMenu describe the popup opened from this
 * grid. The icon cell size is read once from shared preferences in the constructor.
 */
package app.launcher.ui;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import model.AppInfo;
import launcher.ui.AppPopupMenu;
import app.launcher.utils.AppScreen;
import app.launcher.utils.LauncherHelper;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {

    public List<AppInfo> apps = new ArrayList<>();
    public Activity activity;
    public LauncherHelper iconLoader;
    public AppScreen displayMode;
    /**
     * AppMenuLongClickListener checks this before building a menu; while it is true, a long press
     * opens nothing.
     */
    public boolean menuShowing = false;
    /**
     * The popup most recently built by AppMenuLongClickListener.
     */
    public AppPopupMenu popupMenu;
    /**
     * Edge length in dp of each square icon card, taken from the APP_ICON_SIZE_RATIO preference,
     * or 80 when unset.
     */
    public int iconSize;
    /**
     * Apps hidden from this grid; AppActionClickListener's unhide action takes them out again.
     */
    public List<AppInfo> hiddenApps = new ArrayList<>();

    public AppListAdapter(Activity activity, List<AppInfo> apps, AppScreen mode) {
        this.activity = activity;
        this.apps = apps;
        displayMode = mode;
        menuShowing = false;
        iconLoader = new LauncherHelper(activity);
        // Read only here, so a changed size preference affects only adapters created afterwards.
        final SharedPreferences prefs = activity.getSharedPreferences(LauncherHelper.sharedPrefKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        this.iconSize = prefs.getInt("APP_ICON_SIZE_RATIO", 80);
    }

    /**
     * Item view holder for list item
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView iconView;
        public TextView nameView;
        public TextView badgeView;

        public AppViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.loutMain);
            iconView = itemView.findViewById(R.id.imgAppIcon);
            nameView = itemView.findViewById(R.id.txtAppName);
            badgeView = itemView.findViewById(R.id.txtNotyCount);
            TextView txtAdsAttribute = itemView.findViewById(R.id.txtAdsAttribute);
            RelativeLayout mMaterialCardView =  itemView.findViewById(R.id.materialCardView);
            // Converts iconSize from dp to pixels for a square card; for example, 80 dp on a
            // display with density 2.0 gives 160 px per side.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, activity.getResources().getDisplayMetrics()) ;
            int py = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, activity.getResources().getDisplayMetrics()) ;
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(px, py);
            // The size is fixed when the holder is created, so binding the holder to another app
            // never changes it.
            mMaterialCardView.setLayoutParams(lp1);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new AppViewHolder(LayoutInflater.from(activity).inflate(R.layout.raw_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        AppInfo app = apps.get(position);

        // Glide decodes the icon at 200 by 200 pixels, crops it to fill, then rounds the corners
        // with a 44-pixel radius, whatever the card size set on the holder.
        RequestOptions options = new RequestOptions().override(200, 200)
                             .transform(new CenterCrop(), new RoundedCorners(44));

        Glide.with(activity).load(LauncherHelper.getAppIconUri(activity, app)).apply(options).into(holder.iconView);
        holder.nameView.setText(app.appName);
        // Listeners are replaced on every bind so that a reused holder acts on the app now at this
        // position.
        holder.container.setOnClickListener(new AppClickListener(this, app));
        holder.iconView.setOnClickListener(new AppIconClickListener(holder));
        // badge and long click only on the main screen
        if (displayMode == AppScreen.MAIN_SCREEN) {
            // A count of zero hides the badge; any other value, negatives included, is shown as a
            // number.
            if (app.notyCount != 0) {
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.badgeView.setText(String.valueOf(app.notyCount));
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
            holder.container.setOnLongClickListener(new AppMenuLongClickListener(this, app, holder));
            // Long presses on the icon go to the container, so both open the same popup.
            holder.iconView.setOnLongClickListener(new LongClickForwarder(holder));
        } else
            holder.badgeView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Redraws every cell after the apps list has been changed in place; it does not work out which
     * items changed.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}

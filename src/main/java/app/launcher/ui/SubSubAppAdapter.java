/*
 * Shows up to four app icons, loaded with Glide, in the nested grid that SubAppLibraryAdapter
 * places in a folder tile's last cell. Holders look up only the icon view, and no click listeners
 * are set here.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.bumptech.glide.Glide;

import app.launcher.utils.LauncherHelper;
import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class SubSubAppAdapter extends RecyclerView.Adapter {

  public Activity activity;
  public List<AppInfo> items;

  public SubSubAppAdapter(Activity activity, List<AppInfo> list) {
    new ArrayList<>();
    this.activity = activity;
    this.items = list;
  }

  public final class SubSubAppViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public SubSubAppViewHolder(View view) {
      super(view);
      LinearLayout linearLayout = view.findViewById(R.id.loutMain);
      this.icon = (ImageView) view.findViewById(R.id.imgAppIcon);
      TextView titleText = (TextView) view.findViewById(R.id.txtAdsAttribute);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new SubSubAppViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.raw_sub_sub_app_library_list, viewGroup, false));
  }

  @Override
  public final int getItemCount() {
    // Caps the grid at four cells, so a seven-item list shows only its first four;
    // SubAppLibraryAdapter passes at most four in any case.
    if (this.items.size() > 4) {
      return 4;
    }
    return this.items.size();
  }


  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    SubSubAppViewHolder subAppViewHolder = (SubSubAppViewHolder) viewHolder;
    // Indexes the list directly, so the list must hold at least as many items as getItemCount() reports.
    AppInfo appInfo = this.items.get(i);
    // Unlike the outer tile's icons, these load with no size override or corner rounding.
    Glide.with(this.activity).load(LauncherHelper.getAppIcon(this.activity, appInfo)).into(subAppViewHolder.icon);
  }
}

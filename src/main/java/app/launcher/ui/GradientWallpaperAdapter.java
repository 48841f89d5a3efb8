/*
 * Shows gradient wallpapers as images from drawable resource ids and gives each bound image a
 * click listener tied to its WallpaperItem. A click goes through GradientWallpaperClickListener
 * and then GradientCustomizeCallback, which use this adapter's activity to open the customize
 * screen.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

public final class GradientWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Activity reference
    public Activity activity;

    public List<WallpaperItem> wallpapers;

    // Constructor
    public GradientWallpaperAdapter(Activity activity, List<WallpaperItem> wallpapers) {
        new ArrayList();
        this.activity = activity;
        // The caller's list is kept by reference, so later changes to it show after a notify call.
        this.wallpapers = wallpapers;
    }

    // Return total items
    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    // Bind data to view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so the cast to WallpaperViewHolder holds.
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        WallpaperItem wallpaper = wallpapers.get(position);
        wallpaperViewHolder.image.setImageResource(wallpaper.getImage());
        // A new listener is made on each bind, so a recycled holder always opens the item it now
        // shows.
        wallpaperViewHolder.image.setOnClickListener(new GradientWallpaperClickListener(this, wallpaper));
    }

    // Create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_wallpaper, parent, false)
        );
    }

    // View holder
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

        // Image view
        public ImageView image;

        // Constructor
        public WallpaperViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}

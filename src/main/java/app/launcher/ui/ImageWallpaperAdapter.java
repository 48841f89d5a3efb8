/*
 * Shows wallpaper thumbnails from drawable resources in a RecyclerView, one layout_wallpaper cell
 * per WallpaperItem. Each bind attaches an ImageWallpaperClickListener, which carries this adapter
 * and the item. That listener reads the public activity field back from the adapter.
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

public

final class ImageWallpaperAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Overwritten by the constructor, so the caller's list is the one displayed; changes to it
     * need a notify call to appear.
     */
    public List<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();


    public ImageWallpaperAdapter(Activity activity, List<WallpaperItem> wallpapers) {

        this.activity = activity;
        this.wallpapers = wallpapers;

    }


    @Override
    public final int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Safe only because onCreateViewHolder always returns a WallpaperViewHolder.
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;

        WallpaperItem wallpaper = this.wallpapers.get(position);

        // getImage() is used as a resource id, so the picture is decoded from the app's own
        // drawables on the UI thread.
        wallpaperViewHolder.image.setImageResource(wallpaper.getImage());

        // A fresh listener per bind ties the click to the item now shown at this position.
        wallpaperViewHolder.image.setOnClickListener(new ImageWallpaperClickListener(this,wallpaper));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallpaper, parent, false);
        return new WallpaperViewHolder(inflate);
    }

    /**
     * Caches the single ImageView of a cell so binding avoids repeated findViewById calls.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public WallpaperViewHolder(View view) {
            super(view);

            this.image = view.findViewById(R.id.iv_image);
        }
    }
}

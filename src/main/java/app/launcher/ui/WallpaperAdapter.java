/*
 * Shows wallpaper thumbnails, loaded as bitmaps through Glide, each with a WallpaperClickListener
 * on its image. In mode 1 a tap leads through an ad to CustomizeActivity. In any other mode it
 * runs SetWallpaperTask, which sets the system wallpaper, records that in ThemePrefs and closes
 * the activity on success. setItemList swaps in a whole new list and redraws every row.
 */
package app.launcher.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import model.WallpaperPathItem;
import app.prefs.ThemePrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public List<WallpaperPathItem> wallpapers = new ArrayList<>();
    public Activity activity;
    /**
     * Marked by SetWallpaperTask once the system wallpaper has been set.
     */
    public ThemePrefs wallpaperStore;
    /**
     * Read by WallpaperClickListener: 1 sends taps to the customize flow, and any other value sets
     * the wallpaper directly.
     */
    public int mode;

    public WallpaperAdapter(Activity activity, List<WallpaperPathItem> wallpapers, int mode) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        wallpaperStore = new ThemePrefs(activity);
        this.mode = mode;
    }

    /** Shows the given list in place of the current one. */
    public void setItemList(List<WallpaperPathItem> wallpapers) {
        this.wallpapers = wallpapers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder from one position at another.
        return position;
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        WallpaperPathItem item = wallpapers.get(position);

        RequestOptions options = new RequestOptions();
        // Caches both the source data and the decoded result on disk, so a thumbnail shown again
        // loads from disk.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // asBitmap leaves a BitmapDrawable in the view, which WallpaperClickListener requires
        // before it acts on a tap.
        Glide.with(activity)
                .asBitmap()
                .load(item.getImage())
                .apply(options)
                .into(holder.imageView);

        // The listener keeps this holder and reads whatever image is in the view at the moment of
        // the tap.
        holder.imageView.setOnClickListener(new WallpaperClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    /**
     * Sets the bitmap as the system wallpaper off the main thread behind a progress dialog, then
     * closes the activity once it is set.
     */
    public final class SetWallpaperTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;
        public ProgressDialog progressDialog;
        /**
         * Set on the background thread and read back in onPostExecute.
         */
        public boolean failed;

        public SetWallpaperTask(Bitmap bmp) {
            bitmap = bmp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the background work starts; touching outside it does
            // not close it.
            progressDialog = new ProgressDialog(WallpaperAdapter.this.activity);
            progressDialog.setMessage("Processing..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Runs on a background thread. On an IOException the store is left unmarked.
                WallpaperManager.getInstance(activity).setBitmap(bitmap);
                wallpaperStore.setDefaultWallpaperSet();
            } catch (IOException e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed on both outcomes, before either toast is shown.
            if (progressDialog != null)
                progressDialog.dismiss();
            if (failed) {
                // The screen stays open so the user can try again.
                Toast.makeText(WallpaperAdapter.this.activity, "Set Wallpaper Failed Please Try Again..", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(WallpaperAdapter.this.activity, "Set Wallpaper", Toast.LENGTH_LONG).show();
            // On success the hosting activity is finished, which closes the wallpaper screen.
            activity.finish();
        }
    }
}

/*
 * Shows a grid of color swatches and marks the one whose drawable id equals the shared
 * LauncherHelper.wallpaperRequestCode, or the last one selected. The adapter reads from
 * colorItems, and a GradientPreloader run on a background thread receives the adapter. Each bound
 * swatch gets a ColorOptionClickListener with its position and item.
 */
package app.launcher.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import model.WallpaperItem;

import java.util.ArrayList;

public final class ColorSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Context reference
    public Context context;

    // Selected element
    public int selectedPosition = -1;

    // Ready state flag
    public boolean isReady = false;

    // Data sources
    public ArrayList items = new ArrayList();
    /**
     * The constructor points items at this same list, so entries added here are what getItemCount
     * and onBindViewHolder see.
     */
    public ArrayList<WallpaperItem> colorItems = new ArrayList<>();

    // Listener for click actions
    public ColorSelectListener listener;

    // Color Select Listener
    public interface ColorSelectListener {
    }

    // Constructor
    public ColorSelectAdapter(Context context, ColorSelectListener listener) {
        this.isReady = true;
        this.context = context;

        // Background task holding this adapter
        Runnable preloadTask = new GradientPreloader(this);
        // AsyncTask.execute runs the task on a background thread, so it may run before, after or
        // alongside the lines below.
        AsyncTask.execute(preloadTask);

        // Display the color list
        this.items = this.colorItems;
        this.listener = listener;
    }

    // Return total items
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Bind data to view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        // Each entry must be a WallpaperItem whose getImage is a drawable resource id.
        WallpaperItem item = (WallpaperItem) items.get(position);
        colorHolder.image.setImageResource(item.getImage());

        // Compare selected global setting
        if (isReady && item.getImage() == LauncherHelper.wallpaperRequestCode) {
            // If wallpaperRequestCode equals the image of the item at position 3, binding row 3
            // sets selectedPosition to 3 and that card gets bottom_nav_color. Other rows bound
            // afterwards get a transparent card.
            selectedPosition = position;
        }

        if (selectedPosition == position) {
            colorHolder.cardView.setCardBackgroundColor(context.getColor(R.color.bottom_nav_color));
        } else {
            colorHolder.cardView.setCardBackgroundColor(context.getColor(android.R.color.transparent));
        }

        // Set click listener
        colorHolder.image.setOnClickListener(new ColorOptionClickListener(this, position, item));
    }

    // Create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_color_select, parent, false);
        RecyclerView.ViewHolder holder = new ColorViewHolder(view);
        return holder;
    }

    // View holder for color item
    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        // Image & CardView
        public ImageView image;
        public CardView cardView;

        // Constructor
        public ColorViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            cardView = (CardView) itemView.findViewById(R.id.card_view_outer);
        }
    }

}

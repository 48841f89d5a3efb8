package app.launcher.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.makeramen.roundedimageview.RoundedImageView;

import model.WallpaperItem;

import java.util.List;

// Adapter for image slider
public final class SliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Slide list
    public List<WallpaperItem> slides;

    // Loads more slides
    public Runnable loadMoreTask;

    // Used for infinite scroll
    public ViewPager2 pager;

    // Constructor
    public SliderAdapter(List<WallpaperItem> slides, ViewPager2 pager) {
        super();
        // Appends the list to itself, doubling it: 3 slides become 6. The list must allow
        // additions, or addAll throws.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Append the current slides to themselves
                List<WallpaperItem> copy = SliderAdapter.this.slides;
                copy.addAll(copy);
                // Refreshes the whole pager so the new copies can be scrolled to.
                SliderAdapter.this.notifyDataSetChanged();
            }
        };
        loadMoreTask = r;
        this.slides = slides;
        this.pager = pager;
        return;
    }

    // Return total items
    @Override
    public int getItemCount() {
        return slides.size();
    }

    // Create view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.slide_item_container, parent, false)
        );
    }

    // Bind data to view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderHolder = (SliderViewHolder) holder;
        WallpaperItem slide = slides.get(position);

        // Set image resource
        sliderHolder.slideImage.setImageResource(slide.getImage());

        // Load more when last but one item is visible
        if (position == slides.size() - 2) {
            // Posted rather than run inside bind, because RecyclerView rejects data changes while
            // it is laying out. With one slide the condition never holds, so the list never grows.
            pager.post(loadMoreTask);
        }
    }

    // View holder
    public final class SliderViewHolder extends RecyclerView.ViewHolder {

        // Slide image view
        public RoundedImageView slideImage;

        // Constructor
        public SliderViewHolder(View itemView) {
            super(itemView);
            slideImage = (RoundedImageView) itemView.findViewById(R.id.imageSlide);
        }
    }
}

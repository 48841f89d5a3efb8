/*
 * Fills one app-library folder tile with at most four cells from its app list. Cells 0 to 2 each
 * show one app icon loaded with Glide. Cell 3 shows the fourth app's icon when the list holds
 * exactly four apps; otherwise it shows a two-column grid from SubSubAppAdapter. Icon taps go to
 * ActionClickListener, which reads this adapter's activity and helper, while touches inside the
 * nested grid go through RecyclerTouchHandler to CallbackBridge.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.recycler.RecyclerTouchHandler;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SelectionCallback;
import model.AppCategory;
import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class SubAppLibraryAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Replaced by the constructor's list, which is kept by reference.
     */
    public List<AppInfo> items = new ArrayList<>();
    public ArrayList extraItems = new ArrayList<>();
    public AppCategory libraryCallback;
    /**
     * Created per adapter from the activity; ActionClickListener calls openInPlayStore and
     * getLaunchIntent on it.
     */
    public final LauncherHelper helper;
    public SelectionCallback selectionCallback;

    public SubAppLibraryAdapter(Activity activity, List<AppInfo> list, AppCategory appCategory, SelectionCallback selectionCallback) {
        this.activity = activity;
        this.items = list;
        this.helper = new LauncherHelper(activity);
        this.libraryCallback = appCategory;
        this.selectionCallback = selectionCallback;
    }

    public final class SubAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public RecyclerView recyclerView;

        public SubAppViewHolder(View view) {
            super(view);
            LinearLayout linearLayout = view.findViewById(R.id.loutMain);
            this.icon = (ImageView) view.findViewById(R.id.imgAppIcon);
            this.titleText = (TextView) view.findViewById(R.id.txtAdsAttribute);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.rvRawAppLibrary);
            // Added once per holder, so a rebound holder does not gather more listeners.
            this.recyclerView.addOnItemTouchListener(new RecyclerTouchHandler(activity, this.recyclerView, new CallbackBridge(SubAppLibraryAdapter.this, this)));
        }
    }

    @Override
    public final int getItemCount() {
        // Three icons and one mini-grid cell at most.
        if (this.items.size() > 0) {
            return Math.min(this.items.size(), 4);
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubAppViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.raw_sub_app_library_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubAppViewHolder subAppViewHolder = (SubAppViewHolder) viewHolder;
        android.util.Log.e("SubAppLibraryAdapter", "onBindViewHolder: " + this.items.size());
        AppInfo appInfo = this.items.get(i);

        //if i > 2 and the list doesn't hold exactly 4 apps ==> recyclerview
        //else icons
        if (i <= 2 || this.items.size() == 4) {
            subAppViewHolder.icon.setVisibility(View.VISIBLE);
            subAppViewHolder.recyclerView.setVisibility(View.GONE);
            // Icons are requested at 200x200 px, center-cropped, with 44 px rounded corners.
            Glide.with(this.activity).load(LauncherHelper.getAppIcon(this.activity, appInfo))
              .apply(new RequestOptions().override(200, 200).transform(new CenterCrop(), new RoundedCorners(44))).into(subAppViewHolder.icon);
        } else {
            // With six apps, cell 3 becomes a grid of apps 3, 4 and 5; with nine apps, subList(3,
            // 7) keeps apps 3 to 6, so the grid holds four.
            subAppViewHolder.icon.setVisibility(View.GONE);
            subAppViewHolder.recyclerView.setVisibility(View.VISIBLE);
            // Only the grid cell hides the title; the icon branch leaves the title's visibility as
            // it was.
            subAppViewHolder.titleText.setVisibility(View.GONE);
            // A new layout manager and nested adapter are set each time the grid cell is bound.
            subAppViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
            subAppViewHolder.recyclerView.setAdapter(new SubSubAppAdapter(this.activity,
                    new ArrayList<AppInfo>(this.items.subList(3, this.items.size() > 7 ? 7 : this.items.size()))));
        }
        // Set in both branches; in the grid cell the icon is GONE, so it receives no taps.
        subAppViewHolder.icon.setOnClickListener(new ActionClickListener(this, appInfo));
    }
}

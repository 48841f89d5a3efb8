package app.launcher.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import com.bumptech.glide.Glide;
import model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Search results list. Fast-scroll sections come from the first letter of each displayed app name.
 */
public final class AppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    // Apps currently displayed
    public List<AppInfo> displayedApps = new ArrayList<>();

    // Apps used for filtering
    public List<AppInfo> allApps;

    // Activity reference
    public Activity activity;

    public Timer filterTimer;

    // Section positions (for indexer)
    public ArrayList<Integer> sectionPositions;

    // Instance of App Manager
    public LauncherHelper appManager;

    // Constructor
    public AppSearchAdapter(final Activity activity, final List<AppInfo> appList) {
        new ArrayList();
        this.activity = activity;
        displayedApps = appList;
        // Both fields start as the same list. Filtering replaces only displayedApps, so allApps
        // stays the full source.
        allApps = appList;
        // Initialize app manager
        appManager = new LauncherHelper(activity);
        return;
    }

    // Return total items
    @Override
    public int getItemCount() {
        return displayedApps.size();
    }

    // Position of the first app in a section
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Only valid after getSections has run, because sectionPositions is null until then.
        // Indexes follow the array it returned.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to the first section.
        return 0;
    }

    // Generate sections for fast scroll
    @Override
    public Object[] getSections() {
        // 26 is only the starting capacity, so more distinct first characters still fit.
        List<String> list = new ArrayList<String>(26);
        // Init positions list
        this.sectionPositions = new ArrayList<Integer>(26);
        // Get first letters
        int i = 0;
        for (int n = this.displayedApps.size(); i < n; ++i) {
            // Every name must be non-empty, because charAt(0) throws on an empty one.
            String string = String.valueOf(this.displayedApps.get(i).appName.charAt(0)).toUpperCase();
            // Add section if new letter
            if (!list.contains(string)) {
                // Only the first app for each letter is recorded. For Alarm, Apps, Books the
                // sections are A, B at positions 0, 2.
                list.add(string);
                this.sectionPositions.add(i);
            }
        }
        // Convert list to array
        return list.toArray(new String[0]);
    }

    // Create app row view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppSearchViewHolder(
                LayoutInflater.from(this.activity).inflate(R.layout.raw_search_list, parent, false)
        );
    }

    // Bind app data to row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppSearchViewHolder viewHolder = (AppSearchViewHolder) holder;

        // Get app for this row
        AppInfo app = this.displayedApps.get(position);

        // Set name + icon
        viewHolder.nameText.setText(app.appName);
        // Glide ties the icon load to the activity's lifecycle.
        Glide.with(this.activity)
                .load(LauncherHelper.getAppIcon(this.activity, app))
                .into(viewHolder.icon);

        // Set click listener
        viewHolder.container.setOnClickListener(new AppClickListener(this, app));
    }

    // ---------- ViewHolder ----------
    public final class AppSearchViewHolder extends RecyclerView.ViewHolder {

        // Row views
        public LinearLayout container;
        public TextView nameText;
        public ImageView icon;

        // Constructor
        public AppSearchViewHolder(View row) {
            super(row);
            container = (LinearLayout) row.findViewById(R.id.loutMain);
            icon = (ImageView) row.findViewById(R.id.imgAppIcon);
            nameText = (TextView) row.findViewById(R.id.txtAppName);
            TextView ads = (TextView) row.findViewById(R.id.txtAdsAttribute);
        }
    }
}

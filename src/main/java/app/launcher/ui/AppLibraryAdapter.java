/*
 * Builds a vertical list of app categories, where each row shows the category name above a nested
 * two-column grid of that category's apps. onBindViewHolder looks up the category at the position
 * and stores it in selectedCategory. It then hands the category's arrAppInfoList to a fresh
 * SubAppLibraryAdapter, passing this adapter as that adapter's SelectionCallback. getItemViewType
 * gives type 0 to a row whose name equals SettingsKeys.customAdsCategoryKey; such a row is
 * inflated with the same layout but left unbound.
 */
package app.launcher.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.AppCategory;
import utils.CategoryClickListener;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SelectionCallback;
import app.launcher.utils.SettingsKeys;

import java.util.ArrayList;
import java.util.List;

public final class AppLibraryAdapter extends RecyclerView.Adapter implements SelectionCallback {
    public Activity activity;
    public List<AppCategory> categories;
    /**
     * Overwritten on every bind, so it holds the category of the row bound most recently.
     */
    public AppCategory selectedCategory;
    public CategoryClickListener callback;
    /**
     * View type for ordinary category rows; the only other type getItemViewType returns is 0.
     */
    public int itemViewType = 1;

    public AppLibraryAdapter(Activity activity, List<AppCategory> categories, CategoryClickListener callback) {
        new ArrayList();
        this.activity = activity;
        this.categories = categories;
        this.callback = callback;
        new LauncherHelper(this.activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_main_app_library_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        this.selectedCategory = this.categories.get(position);
        // The holder is never returned to the recycled pool, so each category row keeps its own
        // nested grid.
        categoryViewHolder.setIsRecyclable(false);
        if (getItemViewType(position) == this.itemViewType) {
            categoryViewHolder.titleView.setText(this.selectedCategory.strCategoryName);
            // A new two-column manager and a new adapter are attached on each bind, so the nested
            // grid always shows the current category's apps.
            categoryViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
            categoryViewHolder.recyclerView.setAdapter(new SubAppLibraryAdapter(this.activity, this.selectedCategory.arrAppInfoList, this.selectedCategory, this));
        }
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final int getItemViewType(int position) {
        String strCategoryName = this.categories.get(position).strCategoryName;
        // A blank name short-circuits before equals is called and counts as a normal row. Only a
        // name equal to customAdsCategoryKey yields 0, and the bind above then skips it.
        if (LauncherHelper.isBlank(strCategoryName) || !strCategoryName.equals(SettingsKeys.customAdsCategoryKey)) {
            return this.itemViewType;
        }
        return 0;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.loutMain);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.rvRawAppLibrary);
            this.titleView = (TextView) itemView.findViewById(R.id.txtCategoryName);
        }
    }
}

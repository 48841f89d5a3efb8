/*
 * Shows the apps of one category in a four-column grid over the wallpaper. The category's name and
 * list come from the fragment arguments. onCreateView inflates the layout, finds its views, copies
 * the list into appList and hands it to an AppListAdapter in VIEW_APP_CATEGORY mode.
 */
package app.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;
import app.launcher.ui.AppListAdapter;
import app.launcher.utils.AppScreen;
import app.launcher.utils.LauncherHelper;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import java.util.ArrayList;

public class ViewCategoryFragment extends androidx.fragment.app.Fragment {
    /**
     * Raw list read from ARR_CATEGORY_LIST; stays null when that key is absent on the first view
     * creation.
     */
    public ArrayList categoryList;
    /**
     * Copy of categoryList given to the adapter. It is rebuilt on every onCreateView, so a
     * recreated view never shows duplicated entries.
     */
    public ArrayList appList;
    public RelativeLayout rootLayout;
    public View rootView;
    public RecyclerView appRecycler;
    /**
     * Stays null without ARR_CATEGORY_NAME, in which case the title view shows empty text.
     */
    public String categoryName;
    public TextView categoryNameView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_category, container, false);
        new LauncherHelper(getActivity());
        appList = new ArrayList<AppInfo>();

        // Arguments are optional, and each key is read only when present. A missing key leaves its
        // field at whatever value it already held.
        if (this.getArguments() != null) {
            if (this.getArguments().containsKey("ARR_CATEGORY_NAME")) {
                categoryName = this.getArguments().getString("ARR_CATEGORY_NAME");
            }

            if (this.getArguments().containsKey("ARR_CATEGORY_LIST")) {
                categoryList = this.getArguments().getParcelableArrayList("ARR_CATEGORY_LIST");
                Log.e("ViewCategoryFragment", "initIntentParams: " + categoryList);
            }
        }
        rootLayout = rootView.findViewById(R.id.loutRoot);
        categoryNameView = rootView.findViewById(R.id.txtCategoryName);
        appRecycler = rootView.findViewById(R.id.rvCategoryAppList);
        LauncherHelper.setBackgroundWallpaper(getActivity(), rootLayout, true);
        categoryNameView.setText(categoryName);
        // The grid has 4 columns; for example, 10 apps fill two full rows and a third row of 2.
        appRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Every app of the category is shown. Without ARR_CATEGORY_LIST, categoryList is null and
        // the list stays empty.
        for(int i = 0; categoryList != null && i < categoryList.size(); i++) {
            appList.add(categoryList.get(i));
        }

        AppListAdapter appListAdapter = new AppListAdapter(this.getActivity(), appList,
                AppScreen.VIEW_APP_CATEGORY);

        appRecycler.setAdapter(appListAdapter);
        return rootView;
    }
}

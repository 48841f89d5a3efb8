/*
 * Shows the launcher's app library as a two-column grid of categories and opens search or a single
 * category in place of it. onCreateView binds the views and then either builds the adapter at
 * once, when LauncherHelper already holds categories, or starts an AppListTask whose listener
 * calls setupAdapter. Tapping a category or the search bar goes through openSubFragment. That
 * method puts the new fragment into the search frame on the back stack and swaps which of the two
 * containers is visible.
 */
package app.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.AppCategory;
import app.category.task.AppListTask;
import app.launcher.ui.AppLibraryAdapter;
import app.launcher.utils.AppScreen;
import utils.CategoryClickListener;
import app.launcher.utils.LauncherHelper;

import java.util.ArrayList;

public class AppLibraryFragment extends Fragment {
    public static final int DEFAULT_CODE = 0;
    public AppLibraryAdapter adapter;
    public LinearLayout appLibraryLayout;
    public FrameLayout searchFrame;
    public LinearLayout searchLayout;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_app_library, viewGroup, false);
        new LauncherHelper(getActivity());
        RelativeLayout relativeLayout = rootView.findViewById(R.id.loutRoot);
        RelativeLayout relativeLayout2 = rootView.findViewById(R.id.loutList);
        recyclerView = rootView.findViewById(R.id.rvAppLibrary);
        searchLayout = rootView.findViewById(R.id.loutSearch);
        appLibraryLayout = rootView.findViewById(R.id.loutAppLibrary);
        searchFrame = rootView.findViewById(R.id.frameSearchView);
        this.searchLayout.setOnClickListener(new OpenSearchClickListener(this));
        // Null or empty categories mean the grouping has not been built, so LauncherHelper.allApps
        // is handed to the task; the listener passed here calls setupAdapter when notified.
        if (LauncherHelper.categories == null || LauncherHelper.categories.size() <= 0) {
            new AppListTask(getActivity(), new AppListUpdateListener(this)).handleLoadedApps(LauncherHelper.allApps);
        } else {
            setupAdapter();
        }
        return rootView;
    }

    public final void openSubFragment(AppScreen screen, AppCategory category) {
        Fragment fragment;
        Bundle bundle;
        // Only the two screens handled here produce a fragment; any other value leaves fragment
        // null and the method does nothing. VIEW_APP_CATEGORY needs a non-null category, whose
        // name and app list become the arguments; SEARCH_APPS takes none.
        switch (screen) {
            case VIEW_APP_CATEGORY:
                fragment = new ViewCategoryFragment();
                bundle = new Bundle();
                bundle.putString("ARR_CATEGORY_NAME", category.strCategoryName);
                bundle.putParcelableArrayList("ARR_CATEGORY_LIST", (ArrayList) category.arrAppInfoList);
                break;
            case SEARCH_APPS:
                fragment = new SearchFragment();
                bundle = null;
                break;
            default:
                bundle = null;
                fragment = null;
                break;
        }
        if (fragment != null) {
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            switch (screen) {
                case SEARCH_APPS:
                    // The pop animations are 0, so only entering and exiting are animated.
                    transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out, 0, 0);
                    break;
                case VIEW_APP_CATEGORY:
                    transaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit, 0, 0);
                    break;
            }
            // The back-stack entry is named by the fragment's simple class name, e.g.
            // "SearchFragment".
            String className = fragment.getClass().getSimpleName();
            // Throws IllegalStateException before any field of the transaction is changed, when
            // the transaction may not be added to the back stack.
            transaction.addToBackStack(className);
            transaction.replace(R.id.frameSearchView, fragment);
            transaction.commit();
            // Running the transaction now places the fragment in the search frame before the frame
            // is made visible.
            supportFragmentManager.executePendingTransactions();
            setAppLibraryVisible(false);
        }
    }

    /**
     * Exactly one container is visible: true shows the library and hides the search frame, false
     * does the reverse.
     */
    public final void setAppLibraryVisible(boolean visible) {
        if (visible) {
            appLibraryLayout.setVisibility(View.VISIBLE);
            searchFrame.setVisibility(View.GONE);
        } else {
            appLibraryLayout.setVisibility(View.GONE);
            searchFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout manager is replaced on every call. The adapter is built once; later calls hand it
     * the current categories and notify it. categories must be non-null on the first call.
     */
    public final void setupAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (adapter == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("setAdapter: ");
            sb.append(LauncherHelper.categories.size());
            Log.e("AppLibraryFragment", sb.toString());
            AppLibraryAdapter appLibraryAdapter = new AppLibraryAdapter(getActivity(), LauncherHelper.categories, new CategoryClickListener() {

                @Override
                public final void onItemClick(AppCategory appCategory) {
                    // A tapped category opens through the same path as search, with that category
                    // as the argument.
                    openSubFragment(AppScreen.VIEW_APP_CATEGORY, appCategory);
                }
            });
            adapter = appLibraryAdapter;
            recyclerView.setAdapter(appLibraryAdapter);
            return;
        }
        // Later calls point the existing adapter at whatever list LauncherHelper.categories holds
        // now and redraw every item.
        adapter.categories = LauncherHelper.categories;
        adapter.notifyDataSetChanged();
    }
}

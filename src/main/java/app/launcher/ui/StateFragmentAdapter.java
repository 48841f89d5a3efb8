/*
 * Supplies ViewPager2 pages for a paged app list: every page but the last is an AppListFragment
 * holding one slice of the app list, and the final page is an AppLibraryFragment. The page count
 * is given by the caller, not derived from the list.
 */
package app.launcher.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;
import app.settings.AppLibraryFragment;
import app.settings.AppListFragment;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public

        final class StateFragmentAdapter extends FragmentStateAdapter {

    /**
     * The last page index (fragmentCount - 1) is always the library, so a count of 1 yields only
     * the library page.
     */
    public int fragmentCount;

    public List<AppInfo> fragments = new ArrayList<AppInfo>();


    public StateFragmentAdapter(FragmentActivity fragmentActivity, List<AppInfo> fragments, int fragmentCount) {

        super(fragmentActivity);

        this.fragments = fragments;
        this.fragmentCount = fragmentCount;

    }

    @Override
    public final int getItemCount() {
        return fragmentCount;
    }

    /**
     * Page i holds apps i * pageSize up to the next page's first; the last page is the App Library.
     */
    @Override
    public final Fragment createFragment(int position) {
        if (position == fragmentCount - 1) {
            return new AppLibraryFragment();
        }
        // Both bounds are clamped to the list size. With a pageSize of 20 and 45 apps, page 2 gets
        // apps 40 to 44, and any page beyond gets an empty list rather than throwing.
        int from = Math.min(position * LauncherHelper.pageSize, fragments.size());
        int to = Math.min(from + LauncherHelper.pageSize, fragments.size());
        // subList returns a view of the backing list, so it is copied into a new ArrayList before
        // being handed to the fragment.
        return AppListFragment.newInstance(SettingsKeys.appListFragKey, new ArrayList<AppInfo>(fragments.subList(from, to)), position);
    }


}

/*
 * Backs a ViewPager with fragments that are registered in order through addFragment. Page count
 * and page content both come from the fragments list.
 */
package app.launcher.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public

        final class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Raw lists with matching indices: titles.get(i) is the label passed with fragments.get(i).
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    /**
     * Adding to both lists in one call keeps them the same length. Pages added after the pager is
     * attached need a notifyDataSetChanged to show.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}

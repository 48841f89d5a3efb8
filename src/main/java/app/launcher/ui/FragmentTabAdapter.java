package app.launcher.ui;

import java.util.ArrayList;

/**
 * Holds fragments and their titles as two parallel lists.
 */
public

        final class FragmentTabAdapter extends androidx.fragment.app.j0_2 {

    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public FragmentTabAdapter(androidx.fragment.app.e0_2 fm) {
        super(fm);
    }


    @Override
    public final int c() {
        return this.fragments.size();
    }

    /**
     * Adds to both lists together so a fragment and its title always share the same index.
     */
    public final void addFragment(androidx.fragment.app.m_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}

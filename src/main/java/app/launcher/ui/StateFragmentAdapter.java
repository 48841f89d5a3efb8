package app.launcher.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose item count comes from fragmentCount, not from the size of the fragments list.
 */
public

        final class StateFragmentAdapter extends FragmentStateAdapter {

    public int fragmentCount;

    public List<AppInfo> fragments = new ArrayList<AppInfo>();


    public StateFragmentAdapter(androidx.fragment.app.s fragmentActivity, List<AppInfo> fragments, int fragmentCount) {

        super(fragmentActivity);

        this.fragments = fragments;
        // The count is stored apart from the list, so the two can differ.
        this.fragmentCount = fragmentCount;

    }

    @Override
    public final int getItemCount() {
        return fragmentCount;
    }


}

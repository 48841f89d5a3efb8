package app.settings;

import android.view.View;

import com.abc.launcherapp.activity.MainActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public BackPressClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancel acts like the back key of the hosting activity.
     */
    @Override
    public final void onClick(View v) {
        this.fragment.getActivity().onBackPressed();
    }
}

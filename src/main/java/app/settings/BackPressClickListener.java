package app.settings;

import android.view.View;

import com.abc.launcherapp.activity.MainActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public BackPressClickListener(SearchFragment fragment2) {
        this.fragment = fragment2;
    }

    /**
     * Whatever v returns must be a MainActivity. Cancel acts like the back key.
     */
    @Override
    public final void onClick(View v) {
        ((MainActivity) this.fragment.getActivity()).onBackPressed();
    }
}

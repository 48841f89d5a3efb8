/*
 * Opens the search screen when the app library's search bar is tapped.
 */
package app.settings;

import android.view.View;
import android.widget.LinearLayout;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.launcher.utils.AppScreen;
import androidx.core.view.ViewCompat;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final AppLibraryFragment fragment;

    public OpenSearchClickListener(AppLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AppLibraryFragment appLibraryFragment = this.fragment;
        LinearLayout linearLayout = appLibraryFragment.searchLayout;
        // The search bar gets the transition name from resources before the search fragment is
        // opened; the category is null because SEARCH_APPS needs none.
        ViewCompat.setTransitionName(linearLayout, appLibraryFragment.getActivity().getResources().getString(R.string.transition));
        this.fragment.openSubFragment(AppScreen.SEARCH_APPS, null);
    }
}

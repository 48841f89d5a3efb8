/*
 * Lists every app alphabetically in a fast-scroll list with letter headers, plus a search box that
 * filters it. onCreateView copies LauncherHelper.allApps into apps, sorts them with
 * AppNameComparator, and wires the search watcher and the cancel button. The adapter, index bar
 * and SectionDecoration are set up inside a try block, so a failure there is only printed and the
 * view is still returned. SearchTextWatcher and FirstLetterChangeChecker read apps, searchAdapter,
 * sectionDecoration and indexRecyclerView directly.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.abc.launcherapp.view.ClearableEditText;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import text.SectionDecoration;
import app.launcher.ui.AppSearchAdapter;
import app.launcher.utils.LauncherHelper;

import java.util.ArrayList;
import java.util.Collections;

public class SearchFragment extends Fragment {
    public static final int DEFAULT_CODE;
    /**
     * Sorted by name once filled; FirstLetterChangeChecker compares neighbours, so the headers are
     * right only while this order holds.
     */
    public ArrayList apps;
    public LauncherHelper appData;
    public TextView cancelButton;
    public IndexFastScrollRecyclerView indexRecyclerView;
    public RelativeLayout rootLayout;
    public View rootView;
    public ClearableEditText searchEditText;
    public AppSearchAdapter searchAdapter;
    public SectionDecoration sectionDecoration;

    static 
    {
        DEFAULT_CODE = 0;
    }

    public SearchFragment() {
        this.apps = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.layout.fragment_search, viewGroup, false);
        this.appData = new LauncherHelper(getActivity());
        this.rootLayout = this.rootView.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutRoot);
        this.searchEditText = this.rootView.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.edtSearch);
        this.cancelButton = this.rootView.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.txtCancel);
        RelativeLayout relativeLayout = this.rootView.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.loutList);
        this.indexRecyclerView = this.rootView.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.rvFastScroll);
        LauncherHelper.setBackgroundWallpaper(getActivity(), this.rootLayout, true);
        this.apps.addAll(LauncherHelper.allApps);
        // Sorting before the adapter is built means the adapter, the index bar and the section
        // headers all see the same order.
        Collections.sort(this.apps, new AppNameComparator());
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        this.cancelButton.setOnClickListener(new BackPressClickListener(this));
        try {
            this.searchAdapter = new AppSearchAdapter(getActivity(), this.apps);
            getActivity();
            this.indexRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            this.indexRecyclerView.setAdapter(this.searchAdapter);
            this.indexRecyclerView.setIndexBarTransparentValue(0.1f);
            this.indexRecyclerView.setIndexBarStrokeWidth(0);
            this.indexRecyclerView.setIndexbarMargin(20.0f);
            this.indexRecyclerView.setIndexTextSize(12);
            this.indexRecyclerView.setPreviewVisibility(false);
            // Headers are one _35sdp dimension high, and FirstLetterChangeChecker decides at which
            // positions they appear.
            this.sectionDecoration = new SectionDecoration(getResources().getDimensionPixelSize(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.dimen._35sdp), new FirstLetterChangeChecker(this));
            this.indexRecyclerView.addItemDecoration(this.sectionDecoration);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return this.rootView;
    }
}

/*
 * Drives the search box. Each text change cancels the pending filter timer, and after the change a
 * new timer runs SearchFilterTask with the text 500 ms later, so only the last keystroke in a
 * quick burst filters. Blank text brings back the index bar and letter headers; any other text
 * hides both.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.launcher.ui.AppSearchAdapter;
import app.launcher.ui.SearchFilterTask;
import app.launcher.utils.LauncherHelper;

import java.util.Objects;
import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // With no apps there is nothing to filter, so the timer and the index bar are left as they
        // are.
        if (this.fragment.apps.size() != 0) {
            AppSearchAdapter appSearchAdapter = this.fragment.searchAdapter;
            String obj = s.toString();
            Objects.requireNonNull(appSearchAdapter);
            appSearchAdapter.filterTimer = new Timer();
            appSearchAdapter.filterTimer.schedule(new SearchFilterTask(appSearchAdapter, obj), 500);
            if (LauncherHelper.isBlank(s.toString())) {
                this.fragment.indexRecyclerView.setIndexBarVisibility(true);
                this.fragment.indexRecyclerView.addItemDecoration(this.fragment.sectionDecoration);
                return;
            }
            this.fragment.indexRecyclerView.setIndexBarVisibility(false);
            this.fragment.indexRecyclerView.removeItemDecoration(this.fragment.sectionDecoration);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged, so the previous timer is cancelled before
        // the next one is created.
        Timer timer = this.fragment.searchAdapter.filterTimer;
        if (timer != null) {
            timer.cancel();
        }
        // The clear icon shows only while the box has focus and holds text.
        if (this.fragment.searchEditText.isFocused()) {
            this.fragment.searchEditText.setClearIconVisible(s.length() > 0);
        }
    }
}

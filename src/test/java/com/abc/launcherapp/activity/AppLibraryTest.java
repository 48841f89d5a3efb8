/*
 * These tests drive the App Library, the home screen's last pager page. HomeApps installs test
 * apps, starts the home screen through the HOME intent and turns the pager to that page. The tests
 * then look at the fragments placed in the search frame or the main frame. The first test taps
 * into a category, goes back, searches, launches a result and cancels. The others cover a category
 * screen started without its app list, and the library's category list after a package is removed.
 * HomeApps.idle runs between steps because clicks, fragment swaps and filter results all arrive
 * through the main looper.
 */
package com.abc.launcherapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launcher.ui.AppSearchAdapter;
import app.launcher.utils.AppScreen;
import app.launcher.utils.LauncherHelper;
import app.settings.AppLibraryFragment;
import app.settings.SearchFragment;
import app.settings.ViewCategoryFragment;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import model.AppCategory;
import model.AppInfo;

/** The App Library's categories open with all their apps, and search narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {
    /**
     * Casts each element to AppInfo and collects its appName, keeping order, so assertions can
     * compare against plain name lists; an element of any other type throws ClassCastException.
     */
    private static List<String> labels(List<?> apps) {
        List<String> names = new ArrayList<>();
        for (Object app : apps) {
            names.add(((AppInfo) app).appName);
        }
        return names;
    }

    /**
     * Aims at the centre of child using its left and top, which are in its parent's coordinates,
     * so view must be child's parent. Sends DOWN and then UP 50 ms later at the same point, and
     * idles so the click handler and any fragment transaction it posts have run.
     */
    private static void tapAt(View view, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        HomeApps.idle();
    }

    @Test
    public void categoryOpensWithAllItsAppsAndSearchNarrows() throws Exception {
        // Four dock apps plus Game01 to Game06; Notes is added with no category so the search
        // index also gets an "N" section.
        HomeApps.installAll(6);
        HomeApps.install("com.test.notes", "Notes", ApplicationInfo.CATEGORY_UNDEFINED, null);
        SetLauncherActivity home = HomeApps.startHome();
        int last = home.mainViewPager.getAdapter().getItemCount() - 1;
        AppLibraryFragment library = (AppLibraryFragment) HomeApps.page(home, last);

        // Keeps the position of the last category named "Games"; the row at that position is then
        // used for both the cell count and the tap.
        int games = -1;
        for (int i = 0; i < library.adapter.categories.size(); i++) {
            AppCategory category = library.adapter.categories.get(i);
            if ("Games".equals(category.strCategoryName)) {
                games = i;
            }
        }
        List<String> allGames = Arrays.asList("Game01", "Game02", "Game03", "Game04", "Game05", "Game06");
        View row = library.recyclerView.findViewHolderForAdapterPosition(games).itemView;
        RecyclerView cells = row.findViewById(R.id.rvRawAppLibrary);
        // Six games give only four cells; the fourth holds a nested grid, and tapping its first
        // child opens the whole category rather than one app.
        assertEquals(4, cells.getAdapter().getItemCount());
        RecyclerView miniGrid = cells.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rvRawAppLibrary);
        tapAt(miniGrid, miniGrid.getChildAt(0));

        // The category screen is placed in frameSearchView while the library's searchFrame shows
        // it; it must list all six games in order, not only the ones visible in the row.
        ViewCategoryFragment category = (ViewCategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameSearchView);
        assertEquals(View.VISIBLE, library.searchFrame.getVisibility());
        assertEquals("Games", category.categoryNameView.getText().toString());
        assertEquals(allGames, labels(category.appList));
        assertEquals(6, category.appRecycler.getAdapter().getItemCount());
        // Back leaves the category screen and shows the library layout again.
        home.onBackPressed();
        HomeApps.idle();
        assertEquals(View.VISIBLE, library.appLibraryLayout.getVisibility());

        library.searchLayout.performClick();
        HomeApps.idle();
        // The search screen reuses frameSearchView, and its alphabet index starts with sections
        // for both the games and Notes.
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameSearchView);
        assertTrue(Arrays.asList(search.indexRecyclerView.getSections()).containsAll(Arrays.asList("G", "N")));
        search.searchEditText.setText("game0");
        AppSearchAdapter results = search.searchAdapter;
        // The filter runs off the main thread; the list the grid shows changes only on the main thread.
        int shown = results.getItemCount();
        // Sleeping one second without idling the main looper must leave the count unchanged. The
        // loop then sleeps 50 ms and idles, up to 100 times, until six results arrive; if they
        // never do, the label assertion below fails.
        Thread.sleep(1000);
        assertEquals(shown, results.getItemCount());
        for (int i = 0; i < 100 && results.getItemCount() != 6; i++) {
            Thread.sleep(50);
            HomeApps.idle();
        }
        // "game0" matches all six game names and not Notes, so the index shrinks to the single "G"
        // section.
        assertEquals(allGames, labels(results.displayedApps));
        assertEquals(Arrays.asList("G"), Arrays.asList(search.indexRecyclerView.getSections()));

        // Clears activities the home screen started on its own, so the next started activity read
        // is the one the index tap launched.
        HomeApps.drainStarted();
        // The index's second child must launch Game02's main activity.
        search.indexRecyclerView.getChildAt(1).performClick();
        assertEquals(new ComponentName("com.test.game02", "com.test.game02.Main"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        // Cancel closes the search and shows the library layout again.
        search.cancelButton.performClick();
        HomeApps.idle();
        assertEquals(View.VISIBLE, library.appLibraryLayout.getVisibility());
    }

    @Test
    public void aCategoryScreenAskedForWithoutItsListOpensEmpty() {
        // The intent names the category but carries no app list, so the screen in frameMainLayout
        // shows the title with an empty grid.
        HomeApps.installAll(1);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, SetLauncherActivity.class)
                .putExtra("NAVIGATION_TYPE", AppScreen.VIEW_APP_CATEGORY).putExtra("ARR_CATEGORY_NAME", "Games");
        SetLauncherActivity home = Robolectric.buildActivity(SetLauncherActivity.class, intent).setup().get();
        HomeApps.idle();
        ViewCategoryFragment category = (ViewCategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameMainLayout);
        assertEquals("Games", category.categoryNameView.getText().toString());
        assertEquals(0, category.appRecycler.getAdapter().getItemCount());
    }

    @Test
    public void theLibraryFollowsTheCategoriesAfterARemoval() throws Exception {
        // The permission check fails the test if the manifest stops requesting INTERNET, which the
        // store look-up needs.
        Application app = RuntimeEnvironment.getApplication();
        // PlayCategoryTask's store look-up goes over the network.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.INTERNET));
        HomeApps.installAll(3);
        SetLauncherActivity home = HomeApps.startHome();
        // No categories yet, none saved: the library runs its own load, and the store's categories
        // replace the list its grid was first built on.
        LauncherHelper.categories.clear();
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("saved_app_instances").commit();
        AppLibraryFragment library = (AppLibraryFragment) HomeApps.page(home, home.mainViewPager.getAdapter().getItemCount() - 1);

        // Removing the package from the shadow package manager and then broadcasting
        // PACKAGE_REMOVED mirrors the system order; idling lets the library's receiver rebuild.
        shadowOf(app.getPackageManager()).deletePackage("com.test.game01");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.game01")));
        HomeApps.idle();
        // assertSame requires the adapter to hold the very list object in
        // LauncherHelper.categories, so the store's reload replaced the list in place and no
        // category still lists Game01.
        assertSame(LauncherHelper.categories, library.adapter.categories);
        for (AppCategory category : library.adapter.categories) {
            assertFalse(labels(category.arrAppInfoList).contains("Game01"));
        }
    }
}

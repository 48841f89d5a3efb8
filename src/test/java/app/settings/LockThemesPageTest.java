/*
 * Inserts a theme row straight into the Stored_THEMEDATA table of ThemeDatabaseHelper, then opens
 * the hub on the lock page. The test checks that WallpaperFragment shows the theme in a one-item
 * ViewPager2 and leaves no handle open on its image. It also checks that the next button starts
 * CustomizeActivity with the theme id and loads the row's colour, font and image into the static
 * fields of LauncherHelper. With an empty table, the page shows the add-image view and the same
 * button opens MoreWallpaperActivity.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.abc.launcherapp.activity.CustomizeActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.MoreWallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.db.ThemeDatabaseHelper;
import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/** The lock-screen themes page (WallpaperFragment, page 2 of the settings hub). */
@RunWith(RobolectricTestRunner.class)
public class LockThemesPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private View page() {
        // AdsManager.prefs is static, so it is cleared before each hub is built.
        com.abc.launcherapp.AdsManager.prefs = null;
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.bottomNavigation.findViewById(R.id.navigation_lock).performClick();
        // idleFor moves the main looper's clock on by two seconds and runs every task that falls
        // due, including delayed posts of the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WallpaperFragment).findFirst().get().getView();
    }

    /** How many of this process's open file handles point at the file. */
    private static long openHandles(File file) throws IOException {
        // /proc/self/fd holds one symbolic link for each open descriptor of this process; links
        // that resolve to the file's absolute path are counted.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(file.toPath().toAbsolutePath());
                } catch (IOException gone) {
                    // A descriptor closed between listing and reading throws, and is counted as
                    // not pointing at the file.
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void storedThemeShowsAndCustomizeOpensItInTheCustomiser() throws Exception {
        File image = new File(app.getFilesDir(), "theme.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The image is 90 pixels wide; that width is checked later against
            // LauncherHelper.wallpaperBitmap.
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        // THEME_ID is stored as text and must come back unchanged as the themeId extra of the
        // customiser intent.
        row.put("THEME_ID", "42");
        row.put("THEME_IMAGE", image.getPath());
        row.put("THEME_FONT", "jura_bold");
        row.put("THEME_FONT1", "opensans");
        row.put("THEME_COLOR", Color.RED);
        row.put("THEME_COLOR1", Color.BLUE);
        // The row is written before page(), so the fragment finds it when it loads its themes.
        new ThemeDatabaseHelper(app).getWritableDatabase().insert("Stored_THEMEDATA", null, row);

        View page = page();
        ViewPager2 slider = page.findViewById(R.id.viewPagerImageSlider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(1, slider.getAdapter().getItemCount());
        // The row's preview has been read from the theme's image, and the file is closed again.
        assertNotNull(((ImageView) page.findViewById(R.id.iv_image)).getDrawable());
        // Zero handles means the preview was decoded from the file and the stream was then closed.
        assertEquals(0, openHandles(image));

        page.findViewById(R.id.activity_next).performClick();
        Intent customise = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomizeActivity.class.getName(), customise.getComponent().getClassName());
        assertEquals("42", customise.getStringExtra("themeId"));
        assertEquals(1, customise.getIntExtra("crop", 0));
        // The selected colour comes from THEME_COLOR and the second typeface from THEME_FONT1, so
        // the row's columns map onto the theme config.
        assertEquals(Color.RED, LauncherHelper.themeConfig.getSelectedColor());
        assertEquals("opensans", LauncherHelper.themeConfig.getSecondTypefaceName());
        // A width of 90 shows that wallpaperBitmap was decoded from the row's file at its full
        // size.
        assertEquals(90, LauncherHelper.wallpaperBitmap.getWidth());
    }

    @Test
    public void withNoThemeAddNewOpensTheWallpaperHub() {
        View page = page();
        // With no stored row, the add-image view shows, and the next button then leads to the
        // wallpaper hub instead of the customiser.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_add_image).getVisibility());
        page.findViewById(R.id.activity_next).performClick();
        assertEquals(MoreWallpaperActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

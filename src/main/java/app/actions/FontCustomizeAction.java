/*
 * Kind 0 moves MainActivity's view pager to page 2, and kind 1 replaces WallpaperActivity with
 * Permission1Activity. The default applies the theme shown in a WallpaperFragment's slider to the
 * shared LauncherHelper.themeConfig, loads its image into LauncherHelper.wallpaperBitmap and opens
 * CustomizeActivity.
 */
package app.actions;

import app.settings.AdsRewardClickListener;
import app.settings.WallpaperFragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;
import com.abc.launcherapp.activity.MainActivity;
import com.abc.launcherapp.activity.Permission1Activity;
import com.abc.launcherapp.activity.WallpaperActivity;

import app.launcher.utils.LauncherHelper;
import app.prefs.ThemePrefs;
import events.ResultConsumer;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Serves as both an ad callback and an activity-result callback. onActivityResult ignores kind and
 * always treats target as a ResultConsumer.
 */
public final class FontCustomizeAction implements androidx.activity.result.ActivityResultCallback, AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    public FontCustomizeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ((MainActivity.NavigationItemListener) target).outer.viewPager.setCurrentItem(2);
                return;
            case 1:
                WallpaperActivity.NavClickListener t = (WallpaperActivity.NavClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.outer, Permission1Activity.class);
                t.outer.startActivity(intent);
                // WallpaperActivity is finished after the new screen starts, so back does not lead
                // to it.
                t.outer.finish();
                return;
            default:
                AdsRewardClickListener t1 = (AdsRewardClickListener) target;
                Objects.requireNonNull(t1);
                // Each field is read by indexing themes with the slider's current item again. All
                // reads therefore assume the slider stays on the same page while this method runs.
                ThemePrefs themeConfig = LauncherHelper.themeConfig;
                WallpaperFragment wallpaperFragment = t1.fragment;
                themeConfig.setSelectedColor(wallpaperFragment.themes.get(wallpaperFragment.imageSlider.getCurrentItem()).getColor());
                ThemePrefs themeConfig2 = LauncherHelper.themeConfig;
                themeConfig2.setSecondSelectedColor(wallpaperFragment.themes.get(wallpaperFragment.imageSlider.getCurrentItem()).getColor1());
                Resources resources = t1.fragment.getResources();
                // getIdentifier returns 0 when no font resource has that name.
                // getResourceEntryName(0) below then throws Resources.NotFoundException.
                int identifier = resources.getIdentifier(wallpaperFragment.themes.get(wallpaperFragment.imageSlider.getCurrentItem()).getTypeface(), "font", t1.fragment.getContext().getPackageName());
                Resources resources2 = t1.fragment.getResources();
                int identifier2 = resources2.getIdentifier(wallpaperFragment.themes.get(wallpaperFragment.imageSlider.getCurrentItem()).getTypeface1(), "font", t1.fragment.getContext().getPackageName());
                // themeConfig stores the resource entry name, not the numeric id.
                String resourceEntryName = t1.fragment.getResources().getResourceEntryName(identifier);
                String resourceEntryName2 = t1.fragment.getResources().getResourceEntryName(identifier2);
                LauncherHelper.themeConfig.setTypefaceName(resourceEntryName);
                LauncherHelper.themeConfig.setSecondTypefaceName(resourceEntryName2);
                // getImage is used as a file path on disk.
                File file = new File(wallpaperFragment.themes.get(wallpaperFragment.imageSlider.getCurrentItem()).getImage());
                // try-with-resources closes the stream. decodeStream yields null for undecodable
                // data, and that null is stored.
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    LauncherHelper.wallpaperBitmap = BitmapFactory.decodeStream(fileInputStream);
                } catch (IOException e3) {
                    // On an IOException, such as a missing file, wallpaperBitmap keeps its
                    // previous value and CustomizeActivity still opens.
                    e3.printStackTrace();
                }
                Intent intent2 = new Intent(t1.fragment.getContext(), CustomizeActivity.class);
                // crop 1 and the theme's id travel to CustomizeActivity as extras.
                intent2.putExtra("crop", 1);
                intent2.putExtra("themeId", wallpaperFragment.themes.get(wallpaperFragment.imageSlider.getCurrentItem()).getId());
                t1.fragment.startActivity(intent2);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ResultConsumer consumer = (ResultConsumer) target;
        ActivityResult activityResult = (ActivityResult) obj;
        // A null target throws here before accept is called, whatever kind holds.
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.accept(activityResult);
    }
}

package ads;

import android.content.Intent;

import app.launcher.ui.ImageWallpaperClickListener;
import app.launcher.utils.LauncherHelper;
import app.settings.ShowAdClickListener;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;
import com.abc.launcherapp.activity.StartActivity;
import com.abc.launcherapp.activity.WallpaperActivity;
import com.abc.launcherapp.qrcodescanner.ActivityQrCodeReader;

import java.util.Objects;

import model.WallpaperItem;

/**
 * Runs after an ad finishes. kind 0 opens the customize screen for the wallpaper item tapped in
 * ImageWallpaperAdapter, kind 1 opens the first-run wallpaper screen from StartActivity, and other
 * values open the QR scanner from the control centre. target must match the cast of the chosen
 * branch.
 */
public final class AdCallback implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;
    public final WallpaperItem item;

    public AdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = null;
    }

    public AdCallback(Object target, WallpaperItem item) {
        this.kind = 0;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                ImageWallpaperClickListener t = (ImageWallpaperClickListener) target;
                Objects.requireNonNull(t);
                // The image is a drawable resource, handed over like a gradient in
                // GradientCustomizeCallback, but opened in image mode.
                LauncherHelper.wallpaperRequestCode = item.getImage();
                Intent intent = new Intent(t.adapter.activity, CustomizeActivity.class);
                intent.putExtra("crop", 0);
                t.adapter.activity.startActivity(intent);
                return;
            case 1:
                StartActivity startActivity = (StartActivity) target;
                Objects.requireNonNull(startActivity);
                startActivity.startActivity(new Intent(startActivity, WallpaperActivity.class));
                return;
            default:
                ShowAdClickListener t1 = (ShowAdClickListener) target;
                Objects.requireNonNull(t1);
                Intent intent1 = new Intent(t1.fragment.getActivity(), ActivityQrCodeReader.class);
                t1.fragment.startActivity(intent1);
                return;
        }
    }
}

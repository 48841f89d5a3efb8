/*
 * Click handler on MoreWallpaperActivity that switches the screen to its scroll view with viewMode
 * 0. It then either opens the system image chooser or asks for permission to read storage.
 */
package app.actions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.activity.MoreWallpaperActivity;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.util.Objects;

public final class GalleryPickClickListener implements View.OnClickListener {
    public final MoreWallpaperActivity activity;

    public GalleryPickClickListener(MoreWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewMode = 0;
        // This is the opposite of PagerClickListener's layout: singleList hidden, scrollView
        // shown.
        activity.singleList.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.VISIBLE);
        Objects.requireNonNull(activity);
        // With read permission (from API 33 on, none is needed), the system chooser opens limited
        // to JPEG and PNG. Its result comes back under pickRequestCode.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
            // The chooser title comes from a string resource. The picked image is delivered to the
            // activity's own result handling under pickRequestCode.
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.label_select_picture)), activity.pickRequestCode);
            return;
        }
        // Below API 33 without permission, this click only makes the request and opens no chooser.
        // The answer reaches the activity under request code 101.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
    }
}

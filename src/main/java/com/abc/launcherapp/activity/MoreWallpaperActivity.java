/*
 * Shows a screen of built-in wallpapers in two lists and lets the user pick a gallery image, crop
 * it and hand the result on. onCreate fills both lists from drawable resources, binds an adapter
 * to each and wires each section to its own click listener. A gallery pick comes back to
 * onActivityResult under pickRequestCode, and that method forwards the image to the uCrop screen
 * under request code 69. The crop result comes back to the same method, where it is decoded at
 * reduced size, saved, stored in croppedBitmap and LauncherHelper.wallpaperBitmap, and passed on
 * through an ad callback. onBackPressed treats viewMode 1 as singleList being shown in place of
 * scrollView.
 */
package com.abc.launcherapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.WallpaperItem;

import com.abc.launcherapp.AdsManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import base.BaseActivity;

import app.launcher.utils.LauncherHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import callbacks.ImageCropAdCallback;

import app.actions.ListItemFactory;
import app.actions.BackPressClickListener;
import app.actions.GalleryPickClickListener;
import app.actions.AdGatedClickListener;
import app.actions.PagerClickListener;
import actions.ColorClickListener;

import app.launcher.ui.GradientWallpaperAdapter;
import app.launcher.ui.ImageWallpaperAdapter;

import imaging.ImageSaver;

import colors.ColorHelper;

public class MoreWallpaperActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ImageView backButton;
    public RecyclerView weatherList;
    public RecyclerView colorList;
    public ArrayList<WallpaperItem> gradientItems = new ArrayList<>();
    public ArrayList<WallpaperItem> imageItems = new ArrayList<>();
    public LinearLayout galleryLayout;
    public LinearLayout weatherLayout;
    public LinearLayout colorLayout;
    public LinearLayout themeLayout;
    public ScrollView scrollView;
    public RecyclerView singleList;
    /**
     * 0 is the normal scroll view; onBackPressed treats 1 as singleList being shown and puts it
     * back to 0.
     */
    public int viewMode = DEFAULT_INT;
    /**
     * Last cropped image; the same reference is also stored in LauncherHelper.wallpaperBitmap.
     */
    public Bitmap croppedBitmap;

    /**
     * Matched against results in onActivityResult before the crop code 69 is tested, so it must
     * differ from 69 or crop results would be taken for picks.
     */
    public int pickRequestCode = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getColor(R.color.white);
        // The flags are read, changed and written back so other system UI flags stay as they are;
        // the light flag, which asks for dark navigation icons, is set only when the R.color.white
        // value counts as light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();

            if (ColorHelper.isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }

            decor.setSystemUiVisibility(flags);
        }

        setContentView(R.layout.activity_more_wallpaper);
        AdsManager.showNativeAd(this);
        colorList = findViewById(R.id.rvColorList);
        weatherList = findViewById(R.id.rvWeatherList);
        backButton = findViewById(R.id.back);
        galleryLayout = findViewById(R.id.llgallery);
        weatherLayout = findViewById(R.id.llweather);
        colorLayout = findViewById(R.id.llcolor);
        themeLayout = findViewById(R.id.lltheme);
        scrollView = findViewById(R.id.scrollView);
        singleList = findViewById(R.id.rvSingleList);

        // Each loader fills its field and returns that same list, which is then given to the
        // adapter.
        GradientWallpaperAdapter adapter = new GradientWallpaperAdapter(this, loadGradientItems());
        colorList.setAdapter(adapter);
        ImageWallpaperAdapter adapter2 = new ImageWallpaperAdapter(this, loadImageItems());
        weatherList.setAdapter(adapter2);
        backButton.setOnClickListener(new BackPressClickListener(this));
        galleryLayout.setOnClickListener(new GalleryPickClickListener(this));
        themeLayout.setOnClickListener(new AdGatedClickListener(this));
        weatherLayout.setOnClickListener(new PagerClickListener(this));
        colorLayout.setOnClickListener(new ColorClickListener(this));
    }

    /**
     * Appends 18 gradient drawables to gradientItems and returns that list; it is not cleared
     * first, so a second call would leave 36 entries.
     */
    public final ArrayList<WallpaperItem> loadGradientItems() {
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_1, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_2, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_3, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_4, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_5, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_6, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_7, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_8, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_9___1, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_10, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_11, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_12, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_13, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_14, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_15, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_16, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_17, gradientItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_18, gradientItems);
        return gradientItems;
    }

    /**
     * Same pattern as loadGradientItems, with 10 image drawables appended to imageItems.
     */
    public final ArrayList<WallpaperItem> loadImageItems() {
        ListItemFactory.addItem(R.drawable.ic_img_bg_1, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_2, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_3, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_4, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_5, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_6, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_7, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_8, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_9, imageItems);
        ListItemFactory.addItem(R.drawable.ic_img_bg_10, imageItems);
        return imageItems;
    }

    @Override
    public final void onBackPressed() {
        // Back first closes singleList: it hides the list, shows scrollView again and resets
        // viewMode without leaving the screen.
        if (viewMode == 1) {
            singleList.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            viewMode = 0;
            return;
        }
        // The default back action is handed to showBackAd as a callback instead of being run here.
        AdsManager.showBackAd(this, () -> super.onBackPressed());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results are handled and a crop error is shown; a cancelled pick or crop
        // does nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                // getData is the chosen image's URI; without one nothing is started.
                Uri resultUri = data.getData();
                if (resultUri != null) {
                    // The crop output always goes to one fixed file in the cache directory, so
                    // each crop overwrites the previous one.
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", resultUri);
                    bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
                    // 45 by 80 gives a portrait frame whose height is 80/45, about 1.78 times its
                    // width, for example 450 by 800.
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 45);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 80);

                    Bundle uCropOptions = new Bundle();
                    uCropOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                    uCropOptions.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                    uCropOptions.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                    // The option bundle is merged into the same bundle, so every key reaches
                    // UCropActivity as one set of extras.
                    bundle.putAll(uCropOptions);

                    intent.setClass(this, UCropActivity.class);
                    intent.putExtras(bundle);
                    // 69 is the code that the else-if below matches for the crop result.
                    startActivityForResult(intent, 69);
                }
            } else if (requestCode == 69) {
                InputStream inSt = null;
                try {
                    // Any failure reading the URI or opening it is only printed and leaves inSt
                    // null, so the decoding branch below is skipped.
                    Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                    inSt = getContentResolver().openInputStream(resultUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (inSt != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 decodes at half width and half height, a quarter of the
                    // pixels: a 1080 by 1920 crop becomes 540 by 960.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeStream(inSt, null, options);
                    try {
                        // The stream is closed right after decoding; a close failure is only
                        // printed.
                        inSt.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The bitmap is saved, kept in croppedBitmap and also set on the static
                    // LauncherHelper.wallpaperBitmap, then the flow moves on through an ad
                    // callback.
                    ImageSaver.save(MoreWallpaperActivity.this, bitmap);
                    croppedBitmap = bitmap;
                    Log.e("TAG", "onActivityResult: " + croppedBitmap);
                    LauncherHelper.wallpaperBitmap = croppedBitmap;
                    AdsManager.showAdThen(this, new ImageCropAdCallback(this, 1));
                }
            }
        }
        // Checked apart from RESULT_OK, so a uCrop error result shows a toast with the message of
        // the throwable in EXTRA_ERROR.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            Toast.makeText(this, "Crop failed: " + cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Scans codes live from the camera. For each result it draws the scanned text as a CODE_128 image,
 * saves that image to the cache directory and opens ActivityBarcodescanresult. onCreate builds the
 * ZXingScannerView in code and adds it to content_frame. onResume registers this activity as the
 * result handler and starts the camera, and onPause stops it. The text and image path reach the
 * result screen through that class's static fields, not through Intent extras.
 */
package com.abc.launcherapp.qrcodescanner;

import actions.GalleryClickAction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

import com.abc.launcherapp.AdsManager;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.launcher.utils.LauncherHelper;

import com.google.zxing.MultiFormatWriter;

public class ActivityBarcodeReader extends BaseActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {
    
    public static final int REQUEST_CODE = 0;
    public ImageView lightButton;
    public ImageView backButton;
    public ImageView historyButton;
    public ImageView galleryButton;
    public ZXingScannerView scannerView;
    
    /**
     * Records whether the torch was last switched on from this screen. It starts false, and the
     * toggle reads this field rather than the camera's own state.
     */
    public boolean flashOn = false;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_barcodereaader);
        AdsManager.showBannerAd(this);
        this.lightButton = this.findViewById(R.id.lightButton);
        this.backButton = this.findViewById(R.id.btnbacks);
        this.lightButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.historyButton = this.findViewById(R.id.historyButton);
        this.galleryButton = this.findViewById(R.id.gallerybutton);
        this.historyButton.setOnClickListener(this);
        this.galleryButton.setOnClickListener(this);
        scannerView = new ZXingScannerView(this);
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        contentFrame.addView(scannerView);
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Frees the camera whenever the screen leaves the foreground; onResume starts it again.
        scannerView.stopCamera();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // The handler is set before startCamera, so results from the restarted preview reach
        // handleResult. This runs every time the screen comes back to the front, for example after
        // the result screen closes.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.lightButton: {
                // Toggle the flashlight and swap the button icon
                if (!this.flashOn) {
                    view.setBackgroundResource(R.drawable.icv_flashoff);
                    LauncherHelper.showToast(this, "Flashlight turned on");
                    this.scannerView.setFlash(true);
                    this.flashOn = true;
                    return;
                }
                // Reached only when the torch was on, because the branch above returns otherwise.
                // It turns the torch off and restores the flash-on icon.
                if (this.flashOn) {
                    view.setBackgroundResource(R.drawable.icv_flashon);
                    LauncherHelper.showToast(this, "Flashlight turned off");
                    this.scannerView.setFlash(false);
                    this.flashOn = false;
                    return;
                }
                break;
            }
            case R.id.btnbacks: {
                this.onBackPressed();
                return;
            }
            case R.id.gallerybutton: {
                // AdsManager.showAdThen receives a GalleryClickAction built with this activity and
                // 3.
                AdsManager.showAdThen(this, new GalleryClickAction(this, 3));
                return;
            }
        }
    }
    
    @Override
    public final void handleResult(final Result rawResult) {
        String scannedText = rawResult.getText();
        String savedPath = "";
        try {
            // Renders the scanned value as a CODE_128 image
            final BitMatrix bitMatrix = new MultiFormatWriter().encode(scannedText, BarcodeFormat.CODE_128, 270, 150, null);
            Bitmap bitmap = Bitmap.createBitmap(270, 150, Bitmap.Config.RGB_565);
            // i walks the 270 columns and j the 150 rows, and BitMatrix.get takes x then y, so
            // each matrix cell sets exactly one pixel.
            for (int i = 0; i < 270; ++i) {
                for (int j = 0; j < 150; ++j) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            // Saved under a new name each time, so the result screen's image loader shows this code
            File file = new File(getCacheDir(), "barcode_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            savedPath = file.getPath();
        }
        catch (WriterException | IOException | IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // If drawing or saving failed, savedPath is still an empty string, and the result screen
        // opens with that path and the scanned text.
        try {
            ActivityBarcodescanresult.imagePath = savedPath;
            ActivityBarcodescanresult.resultValue = scannedText;
            final Intent intent = new Intent(this, ActivityBarcodescanresult.class);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}

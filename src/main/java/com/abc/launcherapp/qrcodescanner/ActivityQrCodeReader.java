/*
 * Scans codes live from the camera and turns each result into a QR image sized to the screen. It
 * then opens ActivityQrscanresult, passing the text and bitmap in that class's static fields
 * scanResult and scanBitmap. The ZXingScannerView is built in onCreate and added to content_frame.
 * onResume registers this activity as its result handler and starts the camera, and onPause stops
 * it. Back presses go through AdsManager.showBackAd, and the gallery button passes a
 * GalleryClickHandler to AdsManager.showAdThen.
 */
package com.abc.launcherapp.qrcodescanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import base.BaseActivity;

import com.abc.launcherapp.AdsManager;

import handlers.GalleryClickHandler;

import java.util.Calendar;

import qrcode.QrCodeEncoder;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.launcher.utils.LauncherHelper;

public class ActivityQrCodeReader extends BaseActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {
    
    public static final int REQUEST_CODE;
    public ImageView historyButton;
    public ImageView galleryButton;
    public ZXingScannerView scannerView;
    /**
     * Records whether the torch was last switched on from this screen. The toggle reads this
     * field, and it starts false.
     */
    public boolean flashOn = false;
    
    static {
        REQUEST_CODE = 0;
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qrcodereader);
        AdsManager.showBannerAd(this);
        this.findViewById(R.id.btnbacks).setOnClickListener(this);
        this.findViewById(R.id.lightButton).setOnClickListener(this);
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
        // The default back handling runs only inside this callback, so the screen closes only if
        // and when AdsManager calls it.
        AdsManager.showBackAd(ActivityQrCodeReader.this, () -> super.onBackPressed());
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Frees the camera whenever the screen is not in front; onResume restarts it and sets the
        // result handler again.
        scannerView.stopCamera();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.btnbacks: {
                this.onBackPressed();
                return;
            }
            case R.id.gallerybutton: {
                // AdsManager.showAdThen receives a GalleryClickHandler built with this activity
                // and 1.
                AdsManager.showAdThen(this, new GalleryClickHandler(this, 1));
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
                // flashOn can only be true here, because the branch above returns when it is
                // false. The lines below therefore turn the torch off and restore the flash-on
                // icon.
                if (!this.flashOn) {
                    return;
                }
                view.setBackgroundResource(R.drawable.icv_flashon);
                LauncherHelper.showToast(this, "Flashlight turned off");
                this.scannerView.setFlash(false);
                this.flashOn = false;
                break;
            }
        }
    }
    
    @Override
    public final void handleResult(final Result rawResult) {
        String qrCode = rawResult.getText();
        // The display size is read in pixels when each result arrives. Taking the shorter side
        // makes the QR size the same in portrait and landscape.
        final WindowManager manager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        final Display display = manager.getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        int width = point.x;
        final int height = point.y;
        // QR image size is three quarters of the shorter screen side
        width = ((width < height) ? width : height);
        // Multiplying before dividing keeps precision in integer math. For example, a 1080 by 2340
        // display gives 1080 * 3 / 4 = 810, and a shorter side of 1001 gives 750 because the
        // fraction is dropped.
        width = width * 3 / 4;
        final QrCodeEncoder qrgEncoder = new QrCodeEncoder(qrCode, width);
        qrgEncoder.foregroundColor = Color.BLACK;
        qrgEncoder.backgroundColor = Color.WHITE;
        // If encoding throws, the error is only logged, scanBitmap keeps whatever it held before,
        // and the result screen still opens.
        try {
            ActivityQrscanresult.scanBitmap = qrgEncoder.encodeAsBitmap();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        Calendar.getInstance();
        try {
            // Set just before the screen starts, so ActivityQrscanresult reads this scan's text. A
            // failure to start the screen is only logged.
            ActivityQrscanresult.scanResult = qrCode;
            final Intent intent = new Intent(this, ActivityQrscanresult.class);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Runs the default back handling on the given activity.
    public static void invokeSuperBackPressed(ActivityQrCodeReader activity) {
        activity.superOnBackPressed();
    }

    /**
     * Gives invokeSuperBackPressed direct access to BaseActivity's back handling, bypassing this
     * class's override that waits on AdsManager.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

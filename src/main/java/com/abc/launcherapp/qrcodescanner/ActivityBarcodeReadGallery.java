/*
 * Lets the user pick an image, finds the QR codes or barcodes in it, and offers search, copy and
 * share for the decoded text. onCreate opens the system image picker right away, and
 * onActivityResult passes the chosen Uri to BarcodeDecodeTask. That task reads the bitmap off the
 * main thread, then, back on the main thread, shows the bitmap, runs the detector and fills the
 * header with the decoded values. The fields selectedUri, selectedBitmap and scannedText carry
 * state between these steps and the click handlers. Each detected value is also written as a row
 * of the BarcodeHistory table.
 */
package com.abc.launcherapp.qrcodescanner;

import base.BaseActivity;
import database.HistoryDbHelper;
import history.HistoryStore;
import app.launcher.utils.LauncherHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import scanning.CodeDetector;
import scanning.DetectedCode;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.abc.launcherapp.AdsManager;
import com.bumptech.glide.RequestManager;

import vision.ImageFrame;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.request.RequestOptions;

import detection.DetectorOptions;
import detection.BarcodeEngine;

public class ActivityBarcodeReadGallery extends BaseActivity implements View.OnClickListener {
   
    public ImageView backButton;
    public ImageView selectedImage;
    public Uri selectedUri;
    public TextView headerText;
    public Bitmap selectedBitmap;
    public LinearLayout searchLayout;
    public LinearLayout copyLayout;
    public HistoryStore historyHelper;
    /**
     * Holds the text of the last decoded code. It starts empty, so the search, copy and share
     * buttons show their no-text toasts until a decode succeeds.
     */
    public String scannedText = "";
    
    public ActivityBarcodeReadGallery() {
        this.historyHelper = new HistoryStore();
    }
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.btn_back: {
                this.onBackPressed();
                return;
            }
            case R.id.lin_search: {
                if(!LauncherHelper.isBlank(scannedText)) {
                    // Text that matches LauncherHelper.urlPattern is opened as it is. Any other
                    // text becomes a Google search query, URL-encoded so that spaces and symbols
                    // such as & stay inside the one parameter.
                    String url = LauncherHelper.urlPattern.matcher(scannedText).matches() ? scannedText : "https://www.google.com/search?q=" + Uri.encode(scannedText);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    LauncherHelper.showToast(this, getResources().getString(R.string.Msg_no_txt_to_search_found));
                }

                return;
            }
            case R.id.lin_copy: {
                if(!LauncherHelper.isBlank(scannedText)) {
                    ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", scannedText);
                    clipboard.setPrimaryClip(clip);
                    LauncherHelper.showToast(this, "Text Copied!");
                } else {
                    LauncherHelper.showToast(this, getResources().getString(R.string.Msg_no_txt_to_copy_found));
                }

                return;
            }
            case R.id.lin_shares: {
                if(!LauncherHelper.isBlank(scannedText)) {
                    Intent shareIntent = null;
                    // Any exception from building or starting the share chooser is only logged,
                    // and the screen stays open.
                    try {
                        shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Qr/Barcode Data");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, scannedText);
                        this.startActivity(Intent.createChooser(shareIntent, "Share with"));
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    LauncherHelper.showToast(this, getResources().getString(R.string.Msg_no_txt_to_share_found));
                }

                return;
            }
        }
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int returnCode, final Intent data) {
        super.onActivityResult(requestCode, returnCode, data);
        // Request code 1 is the image picker started in onCreate
        if (returnCode == RESULT_OK && 1 == requestCode) {
            // A cancelled pick never reaches this point, so nothing is decoded and scannedText
            // keeps its old value.
            this.selectedUri = data.getData();
            if (this.selectedUri != null) {
                try {
                    // The task takes no arguments, which is why an empty array is passed. Reading
                    // the image stream runs in its doInBackground, off the main thread.
                    new BarcodeDecodeTask().execute(new String[0]);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    
    @Override
    public final void onBackPressed() {
        // The default back handling runs only inside this callback, so the screen closes only if
        // and when AdsManager.showBackAd calls it.
        AdsManager.showBackAd(ActivityBarcodeReadGallery.this, () -> super.onBackPressed());
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qrcodereadgallery);
        AdsManager.showBannerAd(this);
        this.searchLayout = this.findViewById(R.id.lin_search);
        this.copyLayout = this.findViewById(R.id.lin_copy);
        this.findViewById(R.id.lin_shares).setOnClickListener(this);
        this.copyLayout.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        this.backButton = this.findViewById(R.id.btn_back);
        this.selectedImage = this.findViewById(R.id.imgselected);
        this.headerText = this.findViewById(R.id.scan_header);
        this.backButton.setOnClickListener(this);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }
    
    /**
     * doInBackground only loads the bitmap into selectedBitmap and returns null. All view and
     * detector work happens in onPostExecute, which AsyncTask runs on the main thread where views
     * may be touched.
     */
    public final class BarcodeDecodeTask extends AsyncTask<String, Void, String> {
        @Override
        public final void onPreExecute() {
        }
        
        @Override
        public final String doInBackground(final String... params) {
            try {
                // A failed open or read is only logged and leaves selectedBitmap unchanged.
                // BitmapFactory.decodeStream returns null for data it cannot decode. In both cases
                // a still-null bitmap makes onPostExecute show the could-not-be-read message.
                final InputStream imageStream = ActivityBarcodeReadGallery.this.getContentResolver().openInputStream(ActivityBarcodeReadGallery.this.selectedUri);
                final Bitmap decodedBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                ActivityBarcodeReadGallery.this.selectedBitmap = decodedBitmap;
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }
        
        @Override
        public final void onProgressUpdate(final Void[] values) {
        }
        
        @Override
        public final void onPostExecute(final String result) {
            if (ActivityBarcodeReadGallery.this.selectedBitmap != null) {
                RequestManager requestManager = com.bumptech.glide.Glide.with(ActivityBarcodeReadGallery.this);
                // Glide shows the bitmap already held in memory, with disk caching turned off.
                requestManager.asDrawable().load(ActivityBarcodeReadGallery.this.selectedBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(ActivityBarcodeReadGallery.this.selectedImage);
                final DetectorOptions hints = new DetectorOptions();
                hints.formats = 0;
                final CodeDetector formatReader = new CodeDetector(new BarcodeEngine(ActivityBarcodeReadGallery.this, hints));
                // The frame carries the bitmap, and its metadata carries the width and height read
                // from that same bitmap.
                final ImageFrame qrImageFrame = new ImageFrame();
                final Bitmap selectedBitmap = ActivityBarcodeReadGallery.this.selectedBitmap;
                final int width = selectedBitmap.getWidth();
                final int height = selectedBitmap.getHeight();
                qrImageFrame.bitmap = selectedBitmap;
                ImageFrame.FrameMetadata qrFrameMetaData = qrImageFrame.metadata;
                qrFrameMetaData.width = width;
                qrFrameMetaData.height = height;
                // The result is a SparseArray, so the loop walks entries by position i and reads
                // each one through its key from keyAt. Using i itself as the key would be wrong.
                final SparseArray<DetectedCode> items = formatReader.detect(qrImageFrame);
                if (items.size() != 0) {
                    for (int i = 0; i < items.size(); ++i) {
                        final int index = items.keyAt(i);
                        // The pattern gives day-month-year and a 12-hour time with an AM/PM
                        // marker. It is built anew for each detected code.
                        String timeStr = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a").format(new Date());
                        final DetectedCode item = items.get(index);
                        // The header lists the parts of every code, each part once; it starts empty for the first code
                        ActivityBarcodeReadGallery.this.headerText.setText(i == 0 ? "" : ActivityBarcodeReadGallery.this.headerText.getText());
                        String resultValueStr = item.rawValue;
                        ActivityBarcodeReadGallery.this.appendCodeParts(item.rawValue);
                        // Each pass overwrites scannedText. With several codes, the buttons
                        // therefore act on the last one in SparseArray order.
                        ActivityBarcodeReadGallery.this.scannedText = item.rawValue;
                        Context context = ActivityBarcodeReadGallery.this.getApplicationContext();
                        // Store the scanned value with its timestamp in the scan history
                        SQLiteDatabase database = new HistoryDbHelper(context).getReadableDatabase();
                        database.execSQL("INSERT INTO BarcodeHistory(date, context) VALUES ( ?, ? )", new Object[] { timeStr, resultValueStr });
                        database.close();
                    }
                } else {
                    ActivityBarcodeReadGallery.this.headerText.setText("No QR/barcode Code found!");
                }
            } else {
                ActivityBarcodeReadGallery.this.headerText.setText("The image could not be read!");
            }
        }
    }
    
    /**
     * Splits a raw value on the literal /-/ and appends each piece to the header, followed by two
     * line breaks. For example, a/-/b adds a and b, each followed by a blank line. String.split
     * drops trailing empty pieces, so a/-/ adds only a, while an empty value yields one empty
     * piece and adds just the two line breaks.
     */
    private void appendCodeParts(String rawValue) {
        String[] parts = rawValue.split("/-/");
        for (int i = 0; i < parts.length; i++) {
            this.headerText.setText(this.headerText.getText() + parts[i] + "\n\n");
        }
    }
    
    // Runs the default back handling on the given activity.
    public static void invokeSuperBackPressed(ActivityBarcodeReadGallery activity) {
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

/*
 * Lets the user pick an image, reads any QR or barcodes in it, and acts on the result. onCreate
 * builds the screen, wires the click handlers and opens an image chooser with request code 1. When
 * a picture comes back, QrDecodeTask decodes it into the shared bitmap field off the main thread.
 * On the main thread it then shows the image, runs the detector, appends each code's parts to the
 * header and stores each code in the history database. The last code read becomes scannedText,
 * which the copy, search and share buttons use.
 */
package com.abc.launcherapp.qrcodescanner;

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

import actions.QrGalleryBackCallback;
import app.launcher.utils.LauncherHelper;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import database.HistoryDbHelper;

import detection.BarcodeEngine;
import detection.DetectorOptions;

import history.HistoryStore;

import com.bumptech.glide.request.RequestOptions;

import scanning.CodeDetector;
import scanning.DetectedCode;

import vision.ImageFrame;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ActivityQrcodeReadGallery extends BaseActivity implements View.OnClickListener {

    public Bitmap bitmap;
    public ImageView backButton;
    public HistoryStore historyStore = new HistoryStore();
    public Uri imageUri;
    public TextView headerText;
    public ImageView selectedImage;

    public LinearLayout copyLayout, searchLayout;

    /**
     * Starts empty, so the copy, search and share buttons show a message until a scan succeeds.
     */
    public String scannedText = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.lin_copy:
                // The copy, search and share branches each stop here with a message when nothing
                // has been scanned yet.
                if (LauncherHelper.isBlank(scannedText)) {
                    LauncherHelper.showToast(this, getResources().getString(R.string.Msg_no_txt_to_copy_found));
                    return;
                }
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", scannedText));
                LauncherHelper.showToast(this, "Text Copied!");
                return;
            case R.id.lin_search:
                if (LauncherHelper.isBlank(scannedText)) {
                    LauncherHelper.showToast(this, getResources().getString(R.string.Msg_no_txt_to_search_found));
                    return;
                }
                String url = scannedText;
                // Text that urlPattern does not match is encoded into a search query, so "hello
                // world" opens ...?q=hello%20world; matching text is opened as the URL itself.
                if (!LauncherHelper.urlPattern.matcher(scannedText).matches()) {
                    StringBuilder builder = new StringBuilder("https://www.google.com/search?q=");
                    builder.append(Uri.encode(scannedText));
                    url = builder.toString();
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            case R.id.lin_shares:
                if (LauncherHelper.isBlank(scannedText)) {
                    LauncherHelper.showToast(this, getResources().getString(R.string.Msg_no_txt_to_share_found));
                    return;
                }
                shareText(scannedText);
                return;
            default:
                return;
        }
    }


    /**
     * Any exception from starting the chooser is printed and swallowed, so the screen stays open.
     */
    private void shareText(String text) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Qr/Barcode Data");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);

            startActivity(Intent.createChooser(sendIntent, "Share with"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Runs the default back handling on the given activity.
    public static void performBack(ActivityQrcodeReadGallery activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the chooser started in onCreate, goes on; a
        // cancelled pick leaves the screen without an image.
        if (resultCode != RESULT_OK || requestCode != 1) {
            return;
        }
        imageUri = data.getData();
        if (imageUri != null) {
            try {
                // A new task is built each time because an AsyncTask instance can only be executed
                // once.
                new QrDecodeTask().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public final void onBackPressed() {
        // The default back handling is not called here; it is left to the callback handed to the
        // ad manager.
        AdsManager.showBackAd(this, new QrGalleryBackCallback(this, 1));

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qrcodereadgallery);
        AdsManager.showBannerAd(this);
        searchLayout = findViewById(R.id.lin_search);
        copyLayout = findViewById(R.id.lin_copy);
        LinearLayout sharesLayout = findViewById(R.id.lin_shares);
        sharesLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        backButton = findViewById(R.id.btn_back);

        selectedImage = findViewById(R.id.imgselected);
        headerText = findViewById(R.id.scan_header);
        backButton.setOnClickListener(this);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // This runs on every onCreate, so the picker opens whenever the activity is created.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);

    }

    /**
     * Decodes the image in doInBackground and does all detection and UI work in onPostExecute; the
     * two halves share data only through the bitmap field.
     */
    public final class QrDecodeTask extends AsyncTask<String, Void, String> {
        QrDecodeTask() {

        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // A failed open throws an IOException and is only printed, and decodeStream
                // returns null for data that is not an image. In either case bitmap stays null on
                // a first run and onPostExecute shows the error text.
                InputStream openInputStream = getContentResolver().openInputStream(imageUri);
                Bitmap decoded = BitmapFactory.decodeStream(openInputStream);
                openInputStream.close();
                bitmap = decoded;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result string is always null; the decoded image reaches onPostExecute through
            // the field instead.
            return null;
        }


        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(String str) {


            // A missing bitmap shows a message instead of the image and codes.
            if (bitmap != null) {

                // Disk caching is turned off, so this in-memory bitmap is only displayed and never
                // written to Glide's disk cache.
                com.bumptech.glide.Glide.with(ActivityQrcodeReadGallery.this).asDrawable().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(selectedImage);

                ActivityQrcodeReadGallery activity = ActivityQrcodeReadGallery.this;

                DetectorOptions options = new DetectorOptions();
                options.formats = 0;
                BarcodeEngine qRCodeMultiBarcodeTracker = new BarcodeEngine(activity, options);

                CodeDetector barcodeDetector = new CodeDetector(qRCodeMultiBarcodeTracker);

                // The frame carries the bitmap along with its size in the metadata the detector
                // reads.
                ImageFrame frame = new ImageFrame();
                frame.bitmap = bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ImageFrame.FrameMetadata metadata = frame.metadata;
                metadata.width = width;
                metadata.height = height;

                // Results are keyed by id, so the loop walks them by index and uses keyAt to get
                // each key.
                SparseArray<DetectedCode> qrcodes = barcodeDetector.detect(frame);
                Calendar c = Calendar.getInstance();

                if (qrcodes.size() != 0) {

                    for (int i = 0; i < qrcodes.size(); i++) {
                        int qrcodeId = qrcodes.keyAt(i);
                        // The timestamp is day-month-year with a 12-hour clock and an AM/PM
                        // marker, taken once per code.
                        String date = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a").format(new Date());
                        DetectedCode qrCode = qrcodes.get(qrcodeId);
                        // Each raw value is split on "/-/", so "a/-/b" shows as two lines, each
                        // followed by a blank line; text without the marker stays as one part.
                        String[] qrdata = qrCode.rawValue.split("/-/");

                        for (int j = 0; j < qrdata.length; j++) {
                            // Parts are appended to the header text already on screen, so several
                            // codes build up in order.
                            headerText.setText(headerText.getText().toString() + qrdata[j] + "\n\n");
                        }

                        // Overwritten on each pass, so the copy, search and share buttons act on
                        // the last code found.
                        scannedText = qrCode.rawValue;

                        SQLiteDatabase database = new HistoryDbHelper(ActivityQrcodeReadGallery.this.getApplicationContext()).getReadableDatabase();
                        // Each code opens its own database helper, inserts its date and text as
                        // bound parameters, then closes it.
                        database.execSQL("INSERT INTO QrHistory(date, context) VALUES ( ?, ? )", new Object[]{date, scannedText});
                        database.close();


                    }

                } else {
                    headerText.setText("No QR/barcode Code found!");
                }
            } else {
                headerText.setText("The image could not be read!");
            }


        }
    }

    /**
     * A private bridge to the default back handling; static performBack uses it so code outside
     * the class can reach it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

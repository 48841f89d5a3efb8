/*
 * Shows one scan result passed through static fields: the text in scan_resulttext and the image in
 * scanimg. The text is coloured and made tappable only when URLUtil accepts it as a URL. The copy,
 * search and share buttons all act on scanResult. Only scanResult goes through saved instance
 * state; scanBitmap is read from the static field each time.
 */
package com.abc.launcherapp.qrcodescanner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.BackAdCallback;
import app.launcher.utils.LauncherHelper;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

public class ActivityQrscanresult extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it must be set before this screen starts; the screen's saved state keeps it when
     * the process is killed. A null value is shown as the text "null".
     */
    public static String scanResult;
    /** The code drawn from scanResult by the reader, shown in scanimg. */
    public static Bitmap scanBitmap;
    public LinearLayout copyLayout;
    public ImageView backButton;
    public LinearLayout searchLayout;
    public LinearLayout shareLayout;
    public TextView resultText;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.scan_resulttext:
                // Tapping the text does nothing unless URLUtil accepts it. An accepted value that
                // urlPattern still does not match is sent as a search query instead of opened
                // directly.
                if (URLUtil.isValidUrl(scanResult)) {
                    String url = scanResult;
                    if (!LauncherHelper.urlPattern.matcher(scanResult).matches()) {
                        StringBuilder builder = new StringBuilder("https://www.google.com/search?q=");
                        builder.append(Uri.encode(scanResult));
                        url = builder.toString();
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return;
                }
                return;
            case R.id.lin_copy:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", scanResult));
                LauncherHelper.showToast(this, "Copied to clipboard");
                return;
            case R.id.lin_search:
                String searchUrl = scanResult;
                // Uses the same rule as the gallery screen: a urlPattern match opens as is,
                // anything else becomes an encoded search query.
                if (!LauncherHelper.urlPattern.matcher(scanResult).matches()) {
                    StringBuilder queryBuilder = new StringBuilder("https://www.google.com/search?q=");
                    queryBuilder.append(Uri.encode(scanResult));
                    searchUrl = queryBuilder.toString();
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl)));
                return;
            case R.id.lin_shares:
                // Sends the result as plain text through a chooser; exceptions are not caught
                // here.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, scanResult);
                startActivity(Intent.createChooser(intent, "Share "));
                return;
            default:
                return;
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // On recreation the saved value replaces the static field. scanBitmap is not restored
            // and keeps whatever the field holds in this process.
            scanResult = bundle.getString("scanResult");
        }
        setContentView(R.layout.activity_qrscanresult);
        AdsManager.showBannerAd(this);
        backButton = findViewById(R.id.btn_back);
        resultText = findViewById(R.id.scan_resulttext);
        ImageView imageView = findViewById(R.id.scanimg);
        imageView.setImageBitmap(scanBitmap);
        StringBuilder text = new StringBuilder("");
        text.append(scanResult);
        resultText.setText(text.toString());
        searchLayout = findViewById(R.id.lin_search);
        copyLayout = findViewById(R.id.lin_copy);
        shareLayout = findViewById(R.id.lin_shares);
        backButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        resultText.setOnClickListener(this);
        // The colour uses the same URLUtil check as the tap handler, so primary-coloured text is
        // exactly the text that opens on tap.
        if (URLUtil.isValidUrl(scanResult)) {
            resultText.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            resultText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static text so onCreate can read it back after the process is recreated.
        outState.putString("scanResult", scanResult);
    }

    // Runs the default back handling on the given activity.
    public static void performBack(ActivityQrscanresult activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // As in the gallery screen, the default back handling is left to the callback given to the
        // ad manager.
        AdsManager.showBackAd(this, new BackAdCallback(this, 2));

    }

    /**
     * A private bridge to the default back handling; static performBack uses it so code outside
     * the class can reach it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

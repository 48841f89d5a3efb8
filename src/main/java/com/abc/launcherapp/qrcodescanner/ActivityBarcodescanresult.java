/*
 * Shows one scan result, which arrives through the static fields resultValue and imagePath: the
 * saved code image above the text, plus buttons to search, copy and share the text.
 * onSaveInstanceState writes both fields into the saved state, and onCreate restores them before
 * anything reads them when the screen is rebuilt. A value that URLUtil.isValidUrl accepts is shown
 * in the primary colour and opened with an ACTION_VIEW intent on first display. Tapping the text
 * opens it again.
 */
package com.abc.launcherapp.qrcodescanner;

import base.BaseActivity;
import app.launcher.utils.LauncherHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.AdsManager;
import com.bumptech.glide.RequestManager;

public class ActivityBarcodescanresult extends BaseActivity implements View.OnClickListener {
    
    public ImageView backButton;
    public LinearLayout searchLayout;
    public LinearLayout copyLayout;
    public LinearLayout shareLayout;
    public ImageView scanImage;
    public TextView resultTextView;
    /**
     * Static, so the value outlives any single instance and every instance shares it.
     * ActivityBarcodeReader sets it and imagePath just before starting this screen.
     */
    public static String resultValue;
    /**
     * Path of the saved code image. ActivityBarcodeReader passes an empty string here when drawing
     * or saving the image failed.
     */
    public static String imagePath;
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static fields are empty again when the process was killed; the screen's saved state holds them
        if (savedInstanceState != null) {
            // Restored before setContentView and before any line below reads the fields.
            ActivityBarcodescanresult.resultValue = savedInstanceState.getString("resultValue");
            ActivityBarcodescanresult.imagePath = savedInstanceState.getString("imagePath");
        }
        this.setContentView(R.layout.activity_qrscanresult);
        AdsManager.showBannerAd(this);
        this.backButton = this.findViewById(R.id.btn_back);
        this.resultTextView = this.findViewById(R.id.scan_resulttext);
        this.scanImage = this.findViewById(R.id.scanimg);
        RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        // Glide loads the image file at imagePath into scanImage.
        requestManager.asDrawable().load(ActivityBarcodescanresult.imagePath).into(this.scanImage);
        this.resultTextView.setText("" + ActivityBarcodescanresult.resultValue);
        this.searchLayout = this.findViewById(R.id.lin_search);
        this.copyLayout = this.findViewById(R.id.lin_copy);
        this.shareLayout = this.findViewById(R.id.lin_shares);
        this.backButton.setOnClickListener(this);
        this.searchLayout.setOnClickListener(this);
        this.copyLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.resultTextView.setOnClickListener(this);
        // A scanned URL is highlighted and opened right away, once: not again when the screen is recreated
        if (URLUtil.isValidUrl(ActivityBarcodescanresult.resultValue)) {
            this.resultTextView.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            // Same rule as the search button: a value that matches LauncherHelper.urlPattern is
            // opened as it is, and anything else becomes an encoded Google search query.
            String url = LauncherHelper.urlPattern.matcher(resultValue).matches() ? resultValue : "https://www.google.com/search?q=" + Uri.encode(resultValue);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (savedInstanceState == null) {
                startActivity(i);
            }
        }
        else {
            this.resultTextView.setTextColor(this.getResources().getColor(R.color.black));
        }
    }
    
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            default: {
                break;
            }
            case R.id.btn_back: {
                this.onBackPressed();
                break;
            }
            case R.id.lin_copy: {
                final ClipboardManager clipboard = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData clip = ClipData.newPlainText("", ActivityBarcodescanresult.resultValue);
                clipboard.setPrimaryClip(clip);
                LauncherHelper.showToast(this, "Copied to clipboard");
                break;
            }
            case R.id.lin_search: {
                // Search works on whatever resultValue holds. Non-URL text goes to a Google search
                // with the text URL-encoded.
                String url = LauncherHelper.urlPattern.matcher(resultValue).matches() ? resultValue : "https://www.google.com/search?q=" + Uri.encode(resultValue);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            }
            case R.id.lin_shares: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, ActivityBarcodescanresult.resultValue);
                startActivity(Intent.createChooser(shareIntent, "Share "));
                break;
            }
            case R.id.scan_resulttext: {
                // Taps on the text do something only for values that URLUtil.isValidUrl accepts;
                // other text is left alone.
                if (URLUtil.isValidUrl(ActivityBarcodescanresult.resultValue)) {
                    String url2 = LauncherHelper.urlPattern.matcher(resultValue).matches() ? resultValue : "https://www.google.com/search?q=" + Uri.encode(resultValue);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
                }
                break;
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the statics here is what lets onCreate bring them back when the screen is
        // rebuilt from saved state.
        outState.putString("resultValue", ActivityBarcodescanresult.resultValue);
        outState.putString("imagePath", ActivityBarcodescanresult.imagePath);
    }
    
    @Override
    public final void onBackPressed() {
        AdsManager.showBackAd(ActivityBarcodescanresult.this, () -> super.onBackPressed());
    }
}

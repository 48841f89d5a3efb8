/*
 * Shows a list of wallpapers read from a bundled JSON asset. onCreate binds the adapter to the
 * wallpapers list first, then parses the asset and adds one WallpaperPathItem per entry, handing
 * the list to the adapter after each addition. The on-screen back button and the system back key
 * both go through AdsManager.showBackAd with an action object. callSuperBackPressed lets such code
 * run the platform's default back behaviour, which superOnBackPressed otherwise keeps private.
 */
package com.abc.launcherapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.WallpaperPathItem;

import com.abc.launcherapp.AdsManager;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.actions.BackgroundNavAction;
import app.actions.FinishOrScanAction;

import app.launcher.ui.WallpaperAdapter;

public class MoreBackgroundActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ArrayList<WallpaperPathItem> wallpapers = new ArrayList<>();
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.setLightNavigationBar(this, this.getColor(R.color.white));

        setContentView(R.layout.activity_more_background);
        AdsManager.showNativeAd(this);
        recyclerView = findViewById(R.id.rvSingleList);
        backButton = findViewById(R.id.back);
        // The isFrom extra defaults to 0 when absent and is passed to the adapter unchanged.
        int showInterstitial = getIntent().getIntExtra("isFrom", 0);
        WallpaperAdapter injectAdapter = new WallpaperAdapter(this, wallpapers, showInterstitial);
        recyclerView.suppressLayout(false);
        recyclerView.setAdapter(injectAdapter);

        try {
            // The asset holds an array of arrays of objects, which is flattened in order. For
            // example, [[{"path_image":"a"},{"path_image":"b"}],[{"path_image":"c"}]] yields three
            // items: a, b, then c.
            JSONArray jsonArray = new JSONObject(loadJSONFromAsset()).getJSONArray("image_wallpaper");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray2 = jsonArray.getJSONArray(i);

                for (int j = 0; j < jsonArray2.length(); j++) {
                    JSONObject jsonobject = jsonArray2.getJSONObject(j);

                    wallpapers.add(new WallpaperPathItem(jsonobject.getString("path_image")));
                    injectAdapter.setItemList(wallpapers);
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first malformed entry, and the items added before it stay in
            // the list.
            e.printStackTrace();
        }
        backButton.setOnClickListener(new BackListener());
    }

    /**
     * Reads the asset in a single read into a buffer sized by available() and decodes it as UTF-8.
     * Returns null if opening or reading throws IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("call_screen_json_v2.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * The back button: after the back ad, FinishOrScanAction closes the screen through outer.
     */
    public final class BackListener implements View.OnClickListener {
        public final MoreBackgroundActivity outer = MoreBackgroundActivity.this;

        @Override
        public void onClick(View v) {
            AdsManager.showBackAd(outer, new FinishOrScanAction(this, 0));
        }
    }

    /**
     * Static bridge that lets code outside this class, such as the ad actions, trigger the default
     * back behaviour through the private superOnBackPressed.
     */
    public static void callSuperBackPressed(MoreBackgroundActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // System back does not close the screen directly; the back ad runs first and
        // BackgroundNavAction continues afterwards.
        AdsManager.showBackAd(this, new BackgroundNavAction(this, 0));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

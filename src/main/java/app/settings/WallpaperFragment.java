/*
 * Shows stored themes as a swipeable carousel with page dots, or an add-image prompt when none are
 * stored. onCreateView inflates the layout into the static rootView. onResume then rereads every
 * row of Stored_THEMEDATA, picks the carousel or the empty layout, and wires the click listeners.
 * Because the query and view setup happen in onResume, the display follows database changes made
 * while the fragment was paused. The Next button reads Customize when themes exist and Add New
 * when none do, each with its own listener.
 */
package app.settings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.launcher.db.ThemeDatabaseHelper;
import model.ThemeInfo;
import app.launcher.ui.ClockAdapter;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import java.util.ArrayList;

public class WallpaperFragment extends androidx.fragment.app.Fragment
{
    /**
     * onCreateView must run before onResume, which reads this field. Every inflation overwrites it.
     */
    public static View rootView;
    public ViewPager2 imageSlider;
    public LinearLayout sliderDots;
    /**
     * The number of pages, equal to themes.size() when the carousel is shown; it is left unchanged
     * otherwise.
     */
    public int sliderCount;
    /**
     * One dot view per page, rebuilt on each resume that shows the carousel.
     */
    public ArrayList<ImageView> dotViews;
    public ImageView addImageView;
    public TextView nextButton;
    public ImageView addButton;
    public ArrayList <ThemeInfo> themes = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
        View view = WallpaperFragment.rootView;

        this.imageSlider = view.findViewById(R.id.viewPagerImageSlider);
        this.nextButton = view.findViewById(R.id.activity_next);
        this.addButton = view.findViewById(R.id.add);
        this.addImageView = view.findViewById(R.id.iv_add_image);
        this.sliderDots = view.findViewById(R.id.SliderDots);

        // A new helper and a readable database are opened on every resume.
        ThemeDatabaseHelper dbHelper = new ThemeDatabaseHelper(this.getContext());
        ArrayList<ThemeInfo> themes = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from Stored_THEMEDATA", (String[])null);
        String name;
        String image;
        String fontname;
        String fontpath;
        int color;
        int color2;
        // An empty table skips the loop, which leaves themes empty and selects the add-image
        // layout.
        if (cursor.moveToFirst()) {
            do {
                name = cursor.getString(
                        cursor.getColumnIndex("THEME_ID"));
                image = cursor.getString(
                        cursor.getColumnIndex("THEME_IMAGE"));
                fontpath = cursor.getString(
                        cursor.getColumnIndex("THEME_FONT"));
                fontname = cursor.getString(
                        cursor.getColumnIndex("THEME_FONT1"));
                color = cursor.getInt(
                        cursor.getColumnIndex("THEME_COLOR"));
                color2 = cursor.getInt(
                        cursor.getColumnIndex("THEME_COLOR1"));

                // THEME_FONT feeds fontpath and THEME_FONT1 feeds fontname, in the constructor
                // order name, image, fontpath, fontname, color, color2.
                themes.add(
                        new ThemeInfo(
                        name, image, fontpath, fontname, color, color2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The field is replaced by the fresh list rather than appended to, so rows removed from
        // the table disappear here too.
        this.themes = themes;
        if (themes.size() > 0) {
            this.addImageView.setVisibility(View.GONE);
            this.imageSlider.setVisibility(View.VISIBLE);
            this.sliderDots.setVisibility(View.VISIBLE);
            ClockAdapter adapter = new ClockAdapter(this.getContext(),  themes);
            this.imageSlider.setAdapter(adapter);
            // Turning off clipping lets neighboring pages draw into the padding, and an offscreen
            // limit of 3 keeps three pages on each side laid out.
            this.imageSlider.setClipToPadding(false);
            this.imageSlider.setClipChildren(false);
            this.imageSlider.setOffscreenPageLimit(3);
            // ViewPager2's first child is its internal RecyclerView, which draws the over-scroll
            // effect.
            View child = this.imageSlider.getChildAt(0);
            child.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            this.sliderCount = themes.size();
            this.dotViews = new ArrayList();

            // Old dots are cleared first so repeated onResume calls don't stack them. Dot i in dotViews
            // belongs to page i.
            this.sliderDots.removeAllViews();
            // For example, three themes give sliderCount 3 and three inactive dots at indexes 0 to
            // 2.
            for (int i = 0; i < this.sliderCount; ++i) {
                final ImageView imageView = new ImageView(
                        getContext());
                imageView.setImageDrawable(this.getResources()
                        .getDrawable(R.drawable.non_active_dot));
                // The 8 px side margins space the dots apart.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                this.sliderDots.addView(imageView, params);
                this.dotViews.add(imageView);
            }

            final androidx.viewpager2.widget.CompositePageTransformer compositePageTransformer = new androidx.viewpager2.widget.CompositePageTransformer();

            // Pages get a 40 px gap, and then ScalePageTransformer runs on each page's position.
            compositePageTransformer.addTransformer(new androidx.viewpager2.widget.MarginPageTransformer(40));
            compositePageTransformer.addTransformer(new ScalePageTransformer());

            this.imageSlider.setPageTransformer(compositePageTransformer);
            this.imageSlider.setOnTouchListener(new PageNavigator(this, this.getActivity()));
            this.imageSlider.registerOnPageChangeCallback(new DotPageChangeListener(this));
            this.nextButton.setText("Customize");
            this.nextButton.setOnClickListener(new AdsRewardClickListener(this));
        }
        else {
            // In the empty case only the add-image view shows; the slider and dots are hidden but
            // keep any adapter and dots from an earlier resume.
            this.addImageView.setVisibility(View.VISIBLE);
            this.imageSlider.setVisibility(View.GONE);
            this.sliderDots.setVisibility(View.GONE);
            this.nextButton.setText("Add New");
            this.nextButton.setOnClickListener(new AdsUnlockClickListener(this));
        }

        // These two listeners are attached in both cases.
        this.addButton.setOnClickListener(new AdsUpgradeClickListener(this));
        this.addImageView.setOnClickListener(new AddImageClickListener(this));
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        WallpaperFragment.rootView = inflater
                .inflate(R.layout.fragment_wallpaper, container, false);

        return WallpaperFragment.rootView;
    }
}

/*
 * Lets the user restyle two preview text labels and pick a background image, then saves the theme
 * and sets that image as the device wallpaper. onCreate reads the crop mode, color flag and theme
 * id from the Intent. It shows the source image from LauncherHelper's shared bitmap or resource id
 * and, outside color mode, calls buildFilteredBitmaps to make the source plus ten RenderScript
 * variants, which swipes page through while updateDots tracks the position. Gallery picks pass
 * through uCrop and return in onActivityResult, which replaces the shared bitmap and rebuilds the
 * pages. Colors and typeface names chosen in showFontColorDialog go straight to ThemePrefs, and
 * SetWallpaperTask copies them, with a newly saved image file, into the Stored_THEMEDATA row for
 * themeId before calling WallpaperManager.
 */
package com.abc.launcherapp.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.ColorSelectAdapter;
import androidx.core.app.ActivityCompat;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import base.BaseActivity;
import app.actions.CustomizeCallback;
import app.actions.DismissClickListener;
import app.actions.DismissCustomizeClickListener;
import colorpicker.ColorPickerDialog;
import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.view.ColorPickerView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import androidx.core.content.ContextCompat;
import app.launcher.db.ThemeDatabaseHelper;
import de.hdodenhof.circleimageview.CircleImageView;

import filter.RenderScriptFilter;
import app.text.SwipeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.recycler.ColorPickerListener;
import app.prefs.ThemePrefs;
import androidx.core.content.res.ResourcesCompat;
import imaging.ImageSaver;
import app.launcher.utils.LauncherHelper;

/**
 * Paging state lives in plain fields (pageIndex, pageCount, dotViews, filteredBitmaps) that only
 * UI callbacks touch. The source image lives in LauncherHelper's static wallpaperBitmap or
 * wallpaperRequestCode, so replacing it here changes it for every other reader of those fields.
 */
public class CustomizeActivity extends BaseActivity {

    /**
     * Request code for the image chooser. onActivityResult matches it to start the crop step, and
     * uCrop's own result comes back under 69.
     */
    public int pickRequestCode=1;
    public Dialog colorDialog;
    /**
     * Number of dot views in sliderDots. buildFilteredBitmaps sets it to the size of
     * filteredBitmaps and updateDots loops up to it, so it stays zero in color mode, where no
     * pages are built.
     */
    public int dotCount;
    public LinearLayout sliderDots;
    /**
     * Raw list of ImageView dots, one for each entry of filteredBitmaps and in the same order;
     * updateDots casts each element back to ImageView.
     */
    public ArrayList dotViews;
    public RelativeLayout rlMain,rlTime,rlDay;
    /**
     * Equals filteredBitmaps.size(); left swipes stop once pageIndex reaches it.
     */
    public int pageCount;
    /**
     * One past the index of the page on screen: it starts at 1 while page 0, the unfiltered
     * source, is shown. A left swipe shows filteredBitmaps.get(pageIndex) and then increments, so
     * with 11 pages the last left swipe shows index 10 and leaves pageIndex at 11.
     */
    public int pageIndex = 1;
    public ImageView ivGallery;
    public ImageView ivColorPicker;
    public TextView txtDone,txtBack;
    /**
     * Swatch shown only in color mode; tapping it opens colorDialog.
     */
    public CircleImageView ivColor;
    public ThemeDatabaseHelper dbHelper;
    ArrayList<Integer> colorCode = new ArrayList<>();
    public TextView txtTimeFormat,txtTime;
    /**
     * A value of 1, from the Intent's isColor extra, selects color mode: the swatch replaces the
     * gallery button, and no filter pages or swipe handling are set up.
     */
    public int isColor = 0;
    /**
     * Row key for Stored_THEMEDATA. It comes from the Intent when an existing theme is edited;
     * otherwise onCreate sets it to the current time in milliseconds as a string, so a new theme
     * gets a fresh key on each visit to the screen.
     */
    public String themeId = null;
    public ThemePrefs themePrefs;
    /**
     * A value of 1 means the source is the bitmap in LauncherHelper.wallpaperBitmap, set from the
     * Intent's crop extra or after a successful crop. Any other value means the drawable resource
     * LauncherHelper.wallpaperRequestCode. The right-swipe fallback redraws from whichever source
     * it selects.
     */
    public int cropMode;
    /**
     * Hex strings of the two ThemePrefs colors. They are formatted once in onCreate and read by
     * showFontColorDialog as the palette's starting color; picks made in that dialog go to
     * ThemePrefs and do not rewrite these strings.
     */
    public String fontColorHex;
    public String bgColorHex;
    /**
     * Index 0 holds currentBitmap unchanged and the later indexes hold the filter outputs; every
     * buildFilteredBitmaps call replaces it with a new list.
     */
    public ArrayList<Bitmap> filteredBitmaps = new ArrayList<>();
    public RenderScriptFilter renderScriptFilters;
    /**
     * Bitmap that every filter reads from. It is either a rasterised copy of a vector drawable or
     * a BitmapDrawable's own bitmap, taken from ivImage in onCreate and replaced by the cropped
     * image in onActivityResult.
     */
    public Bitmap currentBitmap ;
    public ImageView ivImage;


    /**
     * Writes the bitmap into the app's private imageDir directory, naming the file after the
     * current time in milliseconds, so every call creates a new file instead of replacing an
     * earlier one. It returns the file's path for the THEME_IMAGE column. PNG is lossless, so the
     * quality argument of 100 has no effect on the output.
     */
    public static String saveBitmap(CustomizeActivity context, Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir("imageDir", MODE_PRIVATE);
        File path = new File(directory, "profile_" + System.currentTimeMillis() + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path.toString();
    }
    /**
     * Saves the theme and applies the wallpaper off the main thread. onPreExecute swaps the
     * confirmation dialog for a progress dialog, doInBackground writes the database row and calls
     * WallpaperManager, and onPostExecute reads failed to choose between the retry message and the
     * success path.
     */
    public final class SetWallpaperTask extends AsyncTask<Void, Integer, Void> {

        public Dialog dialog;
        public Bitmap bitmap;
        public ProgressDialog progressDialog;
        public boolean failed;
        public final CustomizeActivity outer = CustomizeActivity.this;

        /**
         * Takes the bitmap to apply and the dialog that led here. onPreExecute dismisses that
         * dialog, so it must not be null.
         */
        public SetWallpaperTask(Bitmap bitmap, Dialog dialog) {
            this.bitmap = bitmap;
            this.dialog = dialog;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (failed) {
                // The screen stays open so the user can try again.
                Toast.makeText(CustomizeActivity.this,"Set Wallpaper Failed Please Try Again..",Toast.LENGTH_SHORT).show();
                return;
            }
            // The success toast is shown before the ad, and the activity is not finished directly
            // here.
            Toast.makeText(CustomizeActivity.this,"Set Wallpaper",Toast.LENGTH_LONG).show();

            // RuleLoader kind 0 closes the customiser once the ad is closed.
            AdsManager.showBackAd(CustomizeActivity.this, new app.actions.RuleLoader(this, 0));

        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The confirmation dialog is dismissed before the progress dialog appears. The
            // progress dialog cannot be closed by touching outside it, so the user waits for
            // onPostExecute.
            dialog.dismiss();
            progressDialog = new ProgressDialog(CustomizeActivity.this);
            progressDialog.setMessage("Processing..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        public final Void doInBackground(Void... params) {
            // Colors are read again from ThemePrefs at save time, so any pick from
            // showFontColorDialog is included. Formatting with %06X and parsing back keeps the
            // value: 0x112233 gives "#112233", which parseColor returns as opaque 0xFF112233. A
            // value with alpha such as 0xFF112233 formats as "#FF112233" and parses back to the
            // same int.
            String fontHexColor=String.format("#%06X", themePrefs.getSelectedColor());
            String bgHexColor=String.format("#%06X", themePrefs.getSecondSelectedColor());
            int fontColor=Color.parseColor(fontHexColor);
            int bgColor=Color.parseColor(bgHexColor);
            // Without a bitmap nothing is stored and the wallpaper is left unchanged. The toast in
            // the else branch is posted through runOnUiThread because this method runs on a worker
            // thread.
            if (bitmap != null) {
                // Looks for an existing row with this themeId: a hit rewrites it with update and a
                // miss inserts a new row. Both branches write the same six columns, and each calls
                // saveBitmap, so every save stores a new image file.
                if (dbHelper.getReadableDatabase().query("Stored_THEMEDATA", null, "THEME_ID = ?", new String[]{themeId}, null, null, null).getCount() > 0) {
                    String imagePath = saveBitmap(CustomizeActivity.this, bitmap);
                    String typefaceName = themePrefs.getTypefaceName();
                    String secondTypefaceName = themePrefs.getSecondTypefaceName();
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("THEME_ID", themeId);
                    values.put("THEME_IMAGE", imagePath);
                    values.put("THEME_FONT", typefaceName);
                    values.put("THEME_FONT1", secondTypefaceName);
                    values.put("THEME_COLOR", fontColor);
                    values.put("THEME_COLOR1", bgColor);
                    String status;
                    // The status string is used only in the log line. Neither outcome changes the
                    // flow, and the wallpaper is applied either way.
                    if (db.update("Stored_THEMEDATA", values, "THEME_ID= ?", new String[]{themeId}) != -1) {
                        status = "...INSERTED  ";
                    } else {
                        status = "...FAILED  ";
                    }
                    Log.i("SQLITE_0102", "insertToCont() postId..." + themeId + status + "THEME_ID" + "... postView " + "THEME_ID");

                } else {
                    String imagePath = saveBitmap(CustomizeActivity.this, bitmap);
                    String typefaceName = themePrefs.getTypefaceName();
                    String secondTypefaceName = themePrefs.getSecondTypefaceName();
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("THEME_ID", themeId);
                    values.put("THEME_IMAGE", imagePath);
                    values.put("THEME_FONT", typefaceName);
                    values.put("THEME_FONT1", secondTypefaceName);
                    values.put("THEME_COLOR", fontColor);
                    values.put("THEME_COLOR1", bgColor);
                    String status;
                    // insert returns the new row id, or -1 when the row could not be written.
                    if (db.insert("Stored_THEMEDATA", null, values) != -1L) {
                        status = "...INSERTED  ";
                    } else {
                        status = "...FAILED  ";
                    }
                    Log.i("SQLITE_0102", "insertToCont() postId..." + themeId + status + "THEME_ID" + "... postView " + imagePath);


                }
                // Only an IOException from setBitmap marks the task as failed. The database row
                // has already been written by then, so a failed apply still leaves the theme
                // stored.
                try {
                    WallpaperManager myWallpaperManager
                            = WallpaperManager.getInstance(getApplicationContext());
                    myWallpaperManager.setBitmap(bitmap);
                    // Both flags are set only after setBitmap has returned without throwing.
                    themePrefs.setDefaultWallpaperSet();
                    LauncherHelper.isSaving = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
            else{
                runOnUiThread(() -> Toast.makeText(CustomizeActivity.this,"Set Wallpaper Failed Please Try Again..",Toast.LENGTH_SHORT).show());

            }
            return null;
        }
    }

    /**
     * Handles the two steps of choosing a new source. The chooser result (pickRequestCode)
     * launches uCrop, and the crop result (69) loads the cropped file as the new source and
     * rebuilds the pages. Any other request code arriving with RESULT_OK is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK) {
            if(requestCode == pickRequestCode) {
                Uri uri = data.getData();
                // A chooser result with no URI starts no crop and keeps the current pages.
                if (uri != null) {
                    File fileCacheDir = getCacheDir();
                    // The crop output always goes to the same cache file, so each crop replaces
                    // the previous one.
                    File file = new File(fileCacheDir, "SampleCropImage");
                    Uri destinationUri = Uri.fromFile(file);
                    // The crop intent is built by hand with the library's extra keys. It carries
                    // the input and output URIs, a 45:80 aspect ratio, JPEG output, hidden bottom
                    // controls and free-style cropping.
                    Intent intent = new Intent();
                    Bundle extras=new Bundle();
                    extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
                    extras.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
                    extras.putFloat("com.yalantis.ucrop.AspectRatioX", 45);
                    extras.putFloat("com.yalantis.ucrop.AspectRatioY",80);
                    Bundle options=new Bundle();
                    options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                    options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                    options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);

                    // uCrop reads its options from the same extras, so the two bundles are merged
                    // into one.
                    extras.putAll(options);

                    intent.setClass(CustomizeActivity.this, UCropActivity.class);
                    intent.putExtras(extras);
                    // 69 is the code that the crop branch below checks.
                    startActivityForResult(intent, 69);




                }
            }
            else if(requestCode == 69) {
                InputStream inputStream = null;
                try {
                    // If the output URI is missing or cannot be opened, the exception is printed
                    // and inputStream stays null, so the current image and pages are kept.
                    Uri imageUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                    inputStream = getContentResolver().openInputStream(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes the crop at full resolution.
                    options.inSampleSize = 1;
                    Bitmap image = BitmapFactory.decodeStream(inputStream, null, options);
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The order matters. The static bitmap and cropMode are set before the
                    // rebuild, so page 0 and the right-swipe fallback show the crop. pageIndex
                    // goes back to 1 to match the first page, and updateDots(0) runs after
                    // buildFilteredBitmaps has made the new dot views.
                    ImageSaver.save(CustomizeActivity.this, image);
                    LauncherHelper.wallpaperBitmap = image;
                    cropMode=1;
                    pageIndex=1;
                    currentBitmap=LauncherHelper.wallpaperBitmap;
                    buildFilteredBitmaps();
                    updateDots(0);
                    ivImage.setImageBitmap(LauncherHelper.wallpaperBitmap);
                }
            }
        }

        // uCrop reports errors with its own result code, so this check sits outside the RESULT_OK
        // block. The error is read from the crop result's extras.
        if(resultCode == UCrop.RESULT_ERROR) {
            final Throwable error = (Throwable)data.getSerializableExtra(UCrop.EXTRA_ERROR);
            Toast.makeText(CustomizeActivity.this,"Crop failed: " + error.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content; requesting
        // it later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status and navigation bars. The sticky immersive flag lets a swipe from the
        // screen edge show the bars briefly without clearing these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_customize);
        themePrefs=new ThemePrefs(CustomizeActivity.this);
        ivImage=findViewById(R.id.iv_image);
        this.ivGallery =  findViewById(R.id.iv_gallery);
        rlTime = findViewById(R.id.rlTime);
        rlMain= findViewById(R.id.rl_main);
        rlDay = findViewById(R.id.rlDay);
        ivColor =  findViewById(R.id.iv_color);
        txtDone = findViewById(R.id.txtDone);

        txtTimeFormat = findViewById(R.id.txtTimeFormat);
        txtTime = findViewById(R.id.txtTime);
        txtBack = findViewById(R.id.back);
        dbHelper = new ThemeDatabaseHelper(CustomizeActivity.this);

        Intent intent1=getIntent();
        // The crop extra picks a bitmap or resource source, isColor turns on color mode, and
        // themeId names an existing theme. The first two default to 0 when absent.
        cropMode=intent1.getIntExtra("crop",0);
        isColor=intent1.getIntExtra("isColor",0);
        themeId=intent1.getStringExtra("themeId");

        sliderDots=findViewById(R.id.SliderDots);
        // The background color sheet is built once here and shown only when ivColor is tapped. Its
        // grid uses six columns, and its adapter is wired to CustomizeCallback.
        colorDialog = new Dialog(CustomizeActivity.this, R.style.CustomDialog1);

        colorDialog.getWindow().setGravity(Gravity.BOTTOM);
        colorDialog.setContentView(R.layout.dialog_back_color);
        colorDialog.setCanceledOnTouchOutside(true);
        RecyclerView rvColor=colorDialog.findViewById(R.id.rvColorList);
        rvColor.setLayoutManager(new GridLayoutManager(this, 6));
        ColorSelectAdapter colorSelectAdapter =new ColorSelectAdapter(this,new CustomizeCallback(this));
        rvColor.setAdapter(colorSelectAdapter);
         ImageView close=colorDialog.findViewById(R.id.close);
         close.setOnClickListener(new DismissCustomizeClickListener(this));

        fontColorHex=String.format("#%06X", themePrefs.getSelectedColor());
        bgColorHex=String.format("#%06X", themePrefs.getSecondSelectedColor());

        // A null themeId means a new theme, so a key is generated and the preview keeps its
        // default colors and fonts. Otherwise the saved ThemePrefs colors and typefaces are
        // applied: the second color goes to txtTime and the first to txtTimeFormat.
        if (themeId==null){
            themeId= String.valueOf(System.currentTimeMillis());
        }
        else {
        int fontColor=Color.parseColor(fontColorHex);
         int bgColor=Color.parseColor(bgColorHex);


             txtTime.setTextColor(bgColor);
             txtTimeFormat.setTextColor(fontColor);

         // Typeface names are stored as font resource entry names, as written by the font buttons
         // in showFontColorDialog, and getIdentifier turns them back into ids here.
         int fontId1 = getResources().getIdentifier(themePrefs.getTypefaceName(), "font",getPackageName());
         int fontId2 = getResources().getIdentifier(themePrefs.getSecondTypefaceName(), "font",getPackageName());
        txtTimeFormat.setTypeface(ResourcesCompat.getFont(this,fontId1));
        txtTime.setTypeface(ResourcesCompat.getFont(this,fontId2));
     }

        // Color mode shows the swatch with the chosen resource and hides the gallery button and
        // the dots.
        if(isColor==1){
            this.ivColor.setVisibility(View.VISIBLE);
            this.ivGallery.setVisibility(View.GONE);
            sliderDots.setVisibility(View.GONE);
            ivColor.setImageResource(LauncherHelper.wallpaperRequestCode);
        }
        else {
            this.ivColor.setVisibility(View.GONE);
            this.ivGallery.setVisibility(View.VISIBLE);
            sliderDots.setVisibility(View.VISIBLE);
        }

        if(cropMode == 1){
            ivImage.setImageBitmap(LauncherHelper.wallpaperBitmap);
        }
        else {
            ivImage.setImageResource(LauncherHelper.wallpaperRequestCode);
        }
        // The filters need currentBitmap to be a Bitmap. A vector drawable is drawn onto an
        // ARGB_8888 bitmap at its intrinsic size. For any other drawable the cast fails and the
        // catch takes the BitmapDrawable's bitmap directly.
        try {
            VectorDrawable vectorDrawable = (VectorDrawable) ivImage.getDrawable();
            currentBitmap =
                    Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                            vectorDrawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(currentBitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } catch (Exception e) {
            currentBitmap=((BitmapDrawable) ivImage.getDrawable()).getBitmap();
        }
      // Pages and swipe handling exist only outside color mode. updateDots(0) marks the unfiltered
      // source, which is what ivImage shows at this point.
      if(isColor!=1){
          buildFilteredBitmaps();


          updateDots(0);

          rlMain.setOnTouchListener(new SwipeListener(CustomizeActivity.this) {
              @Override
              public void onSwipeRight() {
                  // A right swipe steps back one page and shows it: pageIndex points one past the
                  // shown page, so the one before it is pageIndex - 2. At page 0 it shows the
                  // unfiltered source again instead of reading filteredBitmaps.
                  if (pageIndex > 1) {
                      Log.e("TAG", "onSwipeRight: " + pageIndex);
                      // Example: at pageIndex 4, with page 3 shown, page becomes 2, that page is
                      // shown, and pageIndex becomes 3.
                      int page = pageIndex;
                      page -= 2;
                      updateDots(page);
                      pageIndex = page + 1;
                      ivImage.setImageBitmap(filteredBitmaps.get(page));
                  } else {
                      // Already at page 0: pageIndex stays 1 and the first dot stays active.
                      int page = 0;
                      updateDots(page);

                      if(cropMode == 1){
                         ivImage.setImageBitmap(LauncherHelper.wallpaperBitmap);
                     }
                      else {
                         ivImage.setImageResource(LauncherHelper.wallpaperRequestCode);
                     }


                  }
              }

              @Override
              public void onSwipeLeft() {
                  // Shows the next filtered page and moves the active dot to it. With 11 pages, at
                  // pageIndex 3 (page 2 shown) a left swipe shows index 3 and sets pageIndex to 4.
                  // At pageIndex 11 the swipe does nothing.
                  Log.e("TAG", "onSwipeLeft: "+pageIndex );

                  if (pageIndex < pageCount) {
                      ivImage.setImageBitmap(filteredBitmaps.get(pageIndex));
                      updateDots(pageIndex);

                      if (pageIndex < pageCount) {
                          ++pageIndex;

                      }
                  }

              }
          });
      }

       txtBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The back label calls finish directly, which does not go through onBackPressed and
               // so shows no back ad.
               finish();
           }
       });

       // rlTime edits color and typeface slot 1, with txtTimeFormat as the live preview; rlDay
       // edits slot 2, with txtTime as the preview.
       rlTime.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             showFontColorDialog(1, txtTimeFormat);

         }
     });
        rlDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontColorDialog(2, txtTime);

            }
        });
       ivColor.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               colorDialog.show();
           }
       });
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation sheet is rebuilt on every Done tap. It snapshots what ivImage
                // shows at tap time, so the image handed on is the page the user swiped to,
                // whether filtered or the source.
                Dialog dialog = new Dialog(CustomizeActivity.this, R.style.CustomDialog2);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_set_wallpaper);
                dialog.setCanceledOnTouchOutside(true);
                TextView cancel= dialog.findViewById(R.id.activity_cancel);
                TextView set = dialog.findViewById(R.id.activity_set);
                Bitmap bitmap;
                ImageView iv= dialog.findViewById(R.id.iv_image);
                ImageView iv2= dialog.findViewById(R.id.iv_image1);
                // Uses the same vector-or-bitmap conversion as onCreate. Both preview views show
                // the drawable itself, while the bitmap is what gets handed on.
                try {
                    VectorDrawable vectorDrawable = (VectorDrawable) ivImage.getDrawable();
                    bitmap =
                            Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                                    vectorDrawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);
                    iv.setBackground(vectorDrawable);
                    iv2.setBackground(vectorDrawable);
                } catch (Exception e) {
                    bitmap=((BitmapDrawable) ivImage.getDrawable()).getBitmap();
                    iv.setBackground(ivImage.getDrawable());
                    iv2.setBackground(ivImage.getDrawable());
                }
                cancel.setOnClickListener(new DismissClickListener(dialog));
                // SaveBitmapClickListener receives the snapshot and this dialog. SetWallpaperTask
                // takes the same pair and dismisses the dialog when it starts.
                set.setOnClickListener(new SaveBitmapClickListener(CustomizeActivity.this, bitmap, dialog));
                if (!dialog.isShowing())
                    dialog.show();
            }
        });

        this.ivGallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No permission is needed from API 33 on. Without the permission, this tap only
                // requests it and the chooser is not opened.
                boolean hasPermission = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(CustomizeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                if (!hasPermission) {
                    ActivityCompat.requestPermissions(CustomizeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                } else {
                    // GET_CONTENT with the openable category yields a URI that can be opened as a
                    // stream. The MIME list narrows the chooser to JPEG and PNG, and the result
                    // comes back under pickRequestCode.
                    Intent intent =new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                    startActivityForResult(Intent.createChooser(intent, CustomizeActivity.this.getString(R.string.label_select_picture)), CustomizeActivity.this.pickRequestCode);

                }
            }
        });

    }
    /**
     * Opens a bottom sheet for one of the two text slots, where view is the label that previews
     * each change. colorNumber 1 edits ThemePrefs' selected color and typeface name, and any other
     * value edits the second color and typeface name. Every pick is written to ThemePrefs at once,
     * with no confirm step, and closing the sheet undoes nothing. Each call makes a new dialog and
     * new listeners.
     */
    public final void showFontColorDialog(int colorNumber,TextView view){
        Dialog fontColorDialog = new Dialog(CustomizeActivity.this, R.style.CustomDialog1);
        fontColorDialog.getWindow().setGravity(Gravity.BOTTOM);
        fontColorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        fontColorDialog.setContentView(R.layout.dialog_font_color);
        fontColorDialog.setCanceledOnTouchOutside(true);
        ColorPickerView colorPicker = fontColorDialog.findViewById(R.id.rteColorPalette);
        ImageView cancelColorDialog;
        TextView txtFont1,txtFont2,txtFont3,txtFont4,txtFont5,txtFont6,txtFont7,txtFont8;
         cancelColorDialog= fontColorDialog.findViewById(R.id.close);
        txtFont1=fontColorDialog.findViewById(R.id.txtfont1);
        txtFont2=fontColorDialog.findViewById(R.id.txtfont2);
        txtFont3=fontColorDialog.findViewById(R.id.txtfont3);
        txtFont4=fontColorDialog.findViewById(R.id.txtfont4);
        txtFont5=fontColorDialog.findViewById(R.id.txtfont5);
        txtFont6=fontColorDialog.findViewById(R.id.txtfont6);
        txtFont7=fontColorDialog.findViewById(R.id.txtfont7);
        txtFont8=fontColorDialog.findViewById(R.id.txtfont8);

        // ivColorPicker is replaced by the newest sheet's view each time this method runs.
        ivColorPicker = fontColorDialog.findViewById(R.id.colorPicker);


        // The palette starts from the hex strings cached in onCreate, not from the current
        // ThemePrefs values. A color picked in an earlier sheet during this visit is therefore not
        // the preselection.
        int fontColor=Color.parseColor(fontColorHex);
        int bgColor=Color.parseColor(bgColorHex);
        if (colorNumber==1)
        colorPicker.setColor(fontColor);
        else
            colorPicker.setColor(bgColor);

        ivColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full picker dialog is an alternative to the inline palette; its selection
                // goes to the same ThemePrefs slot and preview label.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(CustomizeActivity.this);
                colorPickerDialog.showIndicator = true;
                colorPickerDialog.indicatorColor = getResources().getColor(R.color.white);
                colorPickerDialog.title = "Pick a Color";
                colorPickerDialog.colorSelectListener = new ColorPickerDialog.ColorSelectListener() {
                    @Override
                    public void onColorSelected(int color) {
                        if (colorNumber==1)
                            themePrefs.setSelectedColor(color);
                        else
                            themePrefs.setSecondSelectedColor(color);
                        view.setTextColor(color);
                    }
                };
                colorPickerDialog.show();
            }
        });


        // Fires as the inline palette changes, and each change is stored straight away.
        colorPicker.setColorPickerListener(new ColorPickerListener() {
            @Override
            public void onColorChanged(int colorResId) {
                if (colorNumber==1)
                themePrefs.setSelectedColor(colorResId);
                else
                    themePrefs.setSecondSelectedColor(colorResId);
                view.setTextColor(colorResId);
            }
        });
        cancelColorDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontColorDialog.dismiss();
            }
        });
        // Each font button stores the entry name of its font resource, the file name such as
        // bodonimoda for R.font.bodonimoda, which onCreate later turns back into an id. The
        // preview label switches to LauncherHelper's regular font for slot 1 or its bold font for
        // slot 2.
        txtFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.bodonimoda);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                themePrefs.setSecondTypefaceName(name);
                view.setTypeface(LauncherHelper.getBoldFont());
                }
            }
        });
        txtFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.dominebold);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);
                    view.setTypeface(LauncherHelper.getBoldFont());
                }

            }
        });
        txtFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.jura_bold);
                if (colorNumber==1){
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);
                    view.setTypeface(LauncherHelper.getBoldFont());
                }

            }
        });
        txtFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.notoserifkannada);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);
                    view.setTypeface(LauncherHelper.getBoldFont());
                }
            }
        });
        txtFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.nunitobold);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);

                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);
                    view.setTypeface(LauncherHelper.getBoldFont());
                }
            }
        });
        txtFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.sticknobills);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);

                    view.setTypeface(LauncherHelper.getBoldFont());
                }
            }
        });
        txtFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName(R.font.trainone);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);
                    view.setTypeface(LauncherHelper.getBoldFont());
                }
            }
        });
        // The last of the eight buttons follows the same pattern with opensans. Adding a font
        // means another view in dialog_font_color and a listener like these.
        txtFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name=getResources().
                        getResourceEntryName( R.font.opensans);
                if (colorNumber==1) {
                    themePrefs.setTypefaceName(name);
                    view.setTypeface(LauncherHelper.getRegularFont());
                }
                else{
                    themePrefs.setSecondTypefaceName(name);
                    view.setTypeface(LauncherHelper.getBoldFont());

                }
            }
        });
 // Shown only after every listener is attached.
 fontColorDialog.show();
    }
    /**
     * Sets the active drawable on the dot whose index equals currentPage and the inactive drawable
     * on every other dot from 0 to dotCount - 1. A page outside that range leaves all dots
     * inactive. It reads dotViews, so buildFilteredBitmaps must have run first.
     */
    public final void updateDots(int currentPage)
    {
        Resources res = getResources();
        Drawable drawable;
        ImageView currentDot;
        for(int i = 0; i < this.dotCount; i++)
        {
            if(i == currentPage)
            {
                drawable  = res.getDrawable(R.drawable.active_dot);
            }
            else
            {
                drawable  = res.getDrawable(R.drawable.non_active_dot);
            }

            currentDot = (ImageView)  this.dotViews.get(i);
            currentDot.setImageDrawable(drawable);
        }
    }
    /**
     * Builds the page list from currentBitmap. Index 0 is the source itself, followed by ten
     * RenderScript passes: one 3x3 convolution, one greyscale and eight color matrices, each
     * writing a new bitmap of the source's size and config. With the source that makes 11 pages,
     * and pageCount, dotCount and the dot views are set from that size at the end. Every call
     * replaces the list and the dot row, and all the work runs on the calling thread.
     */
    public final void buildFilteredBitmaps() {
        renderScriptFilters = new RenderScriptFilter();
        filteredBitmaps = new ArrayList<>();
        filteredBitmaps.add(currentBitmap);
        RenderScriptFilter renderScriptFilter = renderScriptFilters;
        Bitmap bitmap = currentBitmap;
        ArrayList<Bitmap> arrayList = filteredBitmaps;
        // Each step overwrites the shared RenderScriptFilter fields with a fresh context, output
        // bitmap and allocations. A step only needs its own outputBitmap after it has been added
        // to the list, so its context, which owns its allocations, is destroyed there.
        renderScriptFilter.renderScript = RenderScript.create(this);
        renderScriptFilter.outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        renderScriptFilter.inputAllocation = Allocation.createFromBitmap(renderScriptFilter.renderScript, bitmap);
        renderScriptFilter.outputAllocation = Allocation.createTyped(renderScriptFilter.renderScript, renderScriptFilter.inputAllocation.getType());
        RenderScript rs = renderScriptFilter.renderScript;
        // The intrinsic works on four 8-bit channels per pixel (U8_4).
        ScriptIntrinsicConvolve3x3 convolve3x3 = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        // The kernel is read row by row over the 3x3 neighbourhood. Its nine weights sum to 1 (-3
        // + 1 + 3), so an area of flat color keeps its value.
        float[] matrix = new float[]{-2, -1, 0,
                -1, 1, 1,
                0, 1, 2};

        // setInput has to come before forEach, because this intrinsic's forEach takes only the
        // output allocation.
        convolve3x3.setInput(renderScriptFilter.inputAllocation);
        convolve3x3.setCoefficients(matrix);
        convolve3x3.forEach(renderScriptFilter.outputAllocation);
        // copyTo moves the computed pixels from the allocation into outputBitmap, the Java-side
        // bitmap that the list keeps.
        renderScriptFilter.outputAllocation.copyTo(renderScriptFilter.outputBitmap);
        arrayList.add(renderScriptFilter.outputBitmap);
        renderScriptFilter.renderScript.destroy();



        RenderScriptFilter renderScriptFilter1 = renderScriptFilters;
        Bitmap bitmap1 = currentBitmap;
        ArrayList<Bitmap> arrayList1 = filteredBitmaps;

        renderScriptFilter1.renderScript = RenderScript.create(this);
        renderScriptFilter1.outputBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        renderScriptFilter1.inputAllocation = Allocation.createFromBitmap(renderScriptFilter1.renderScript, bitmap1);
        renderScriptFilter1.outputAllocation = Allocation.createTyped(renderScriptFilter1.renderScript, renderScriptFilter1.inputAllocation.getType());
        RenderScript rs1 = renderScriptFilter1.renderScript;
        ScriptIntrinsicColorMatrix matrix2 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs1, Element.U8_4(rs1));
        // setGreyscale loads the intrinsic's built-in luminance matrix instead of a hand-written
        // one.
        matrix2.setGreyscale();

        // Unlike the convolution, the color matrix intrinsic takes its input and output
        // allocations directly in forEach.
        matrix2.forEach(renderScriptFilter1.inputAllocation, renderScriptFilter1.outputAllocation);
        renderScriptFilter1.outputAllocation.copyTo(renderScriptFilter1.outputBitmap);

        arrayList1.add(renderScriptFilter1.outputBitmap);
        renderScriptFilter1.renderScript.destroy();



        RenderScriptFilter renderScriptFilter2 = renderScriptFilters;
        Bitmap bitmap2 = currentBitmap;
        ArrayList<Bitmap> arrayList2 = filteredBitmaps;
        renderScriptFilter2.renderScript = RenderScript.create(this);
        renderScriptFilter2.outputBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), bitmap2.getConfig());
        renderScriptFilter2.inputAllocation = Allocation.createFromBitmap(renderScriptFilter2.renderScript, bitmap2);
        renderScriptFilter2.outputAllocation = Allocation.createTyped(renderScriptFilter2.renderScript, renderScriptFilter2.inputAllocation.getType());
        RenderScript rs2 = renderScriptFilter2.renderScript;
        ScriptIntrinsicColorMatrix matrix12 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs2, Element.U8_4(rs2));
        matrix12.setColorMatrix(
                new Matrix4f(new float[]{1.2748853F, -0.22851132F, 0.44108868F, 0.0F, 0.32366425F, 0.9551408F, -0.7059358F, 0.0F, -0.6985495F, 0.17337048F, 1.164847F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}
                ));
        matrix12.forEach(renderScriptFilter2.inputAllocation, renderScriptFilter2.outputAllocation);
        renderScriptFilter2.outputAllocation.copyTo(renderScriptFilter2.outputBitmap);

        arrayList2.add(renderScriptFilter2.outputBitmap);
        renderScriptFilter2.renderScript.destroy();



        RenderScriptFilter renderScriptFilter3 = renderScriptFilters;
        Bitmap bitmap3 = currentBitmap;
        ArrayList<Bitmap> arrayList3 = filteredBitmaps;
        renderScriptFilter3.renderScript = RenderScript.create(this);
        renderScriptFilter3.outputBitmap = Bitmap.createBitmap(bitmap3.getWidth(), bitmap3.getHeight(), bitmap3.getConfig());
        renderScriptFilter3.inputAllocation = Allocation.createFromBitmap(renderScriptFilter3.renderScript, bitmap3);
        renderScriptFilter3.outputAllocation = Allocation.createTyped(renderScriptFilter3.renderScript, renderScriptFilter3.inputAllocation.getType());
        RenderScript rs3 = renderScriptFilter3.renderScript;
        ScriptIntrinsicColorMatrix matrix4 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs3, Element.U8_4(rs3));
        matrix4.setColorMatrix(
                new Matrix4f(new float[]{2.1027913F, -0.29821262F, 0.42128146F, 0.0F, 0.22289757F, 1.687012F, -0.8834213F,0.0F, -0.7656889F, 0.17120072F, 2.0221398F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F}
                ));
        matrix4.forEach(renderScriptFilter3.inputAllocation, renderScriptFilter3.outputAllocation);
        renderScriptFilter3.outputAllocation.copyTo(renderScriptFilter3.outputBitmap);

        arrayList3.add(renderScriptFilter3.outputBitmap);
        renderScriptFilter3.renderScript.destroy();



        RenderScriptFilter renderScriptFilter4 = renderScriptFilters;
        Bitmap bitmap4 = currentBitmap;
        ArrayList<Bitmap> arrayList4 = filteredBitmaps;
        renderScriptFilter4.renderScript = RenderScript.create(this);
        renderScriptFilter4.outputBitmap = Bitmap.createBitmap(bitmap4.getWidth(), bitmap4.getHeight(), bitmap4.getConfig());
        renderScriptFilter4.inputAllocation = Allocation.createFromBitmap(renderScriptFilter4.renderScript, bitmap4);
        renderScriptFilter4.outputAllocation = Allocation.createTyped(renderScriptFilter4.renderScript, renderScriptFilter4.inputAllocation.getType());
        RenderScript rs4 = renderScriptFilter4.renderScript;
        ScriptIntrinsicColorMatrix matrix5 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs4, Element.U8_4(rs4));
         float[] matrix1 = new float[]{1.728147F, -0.412105F, 0.541145F, 0.0F, 0.28937826F, 1.1883553F, -1.1763717F,0.0F, -1.0175253F, 0.22374965F, 1.6352267F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};

        matrix5.setColorMatrix(new Matrix4f(matrix1));
        matrix5.forEach(renderScriptFilter4.inputAllocation, renderScriptFilter4.outputAllocation);
        renderScriptFilter4.outputAllocation.copyTo(renderScriptFilter4.outputBitmap);

        arrayList4.add(renderScriptFilter4.outputBitmap);
        renderScriptFilter4.renderScript.destroy();



        RenderScriptFilter renderScriptFilter5 = renderScriptFilters;
        Bitmap bitmap5 = currentBitmap;
        ArrayList<Bitmap> arrayList5 = filteredBitmaps;
        renderScriptFilter5.renderScript = RenderScript.create(this);
        renderScriptFilter5.outputBitmap = Bitmap.createBitmap(bitmap5.getWidth(), bitmap5.getHeight(), bitmap5.getConfig());
        renderScriptFilter5.inputAllocation = Allocation.createFromBitmap(renderScriptFilter5.renderScript, bitmap5);
        renderScriptFilter5.outputAllocation = Allocation.createTyped(renderScriptFilter5.renderScript, renderScriptFilter5.inputAllocation.getType());
        RenderScript rs5 = renderScriptFilter5.renderScript;
        ScriptIntrinsicColorMatrix matrix6 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs5, Element.U8_4(rs5));
        matrix6.setColorMatrix(new Matrix4f(new float[]{1.2F, 0.1F, 0.2F, 0.7F,0.7F, 1, 0, -0.5F,-0.7F, 0.2F, 0.5F, 1.3F,0, -0.1F, 0, 0.9F}));
        matrix6.forEach(renderScriptFilter5.inputAllocation, renderScriptFilter5.outputAllocation);
        renderScriptFilter5.outputAllocation.copyTo(renderScriptFilter5.outputBitmap);
         arrayList5.add(renderScriptFilter5.outputBitmap);
         renderScriptFilter5.renderScript.destroy();


        RenderScriptFilter renderScriptFilter6 = renderScriptFilters;
        Bitmap bitmap6 = currentBitmap;
        ArrayList<Bitmap> arrayList6 = filteredBitmaps;
        renderScriptFilter6.renderScript = RenderScript.create(this);
        renderScriptFilter6.outputBitmap = Bitmap.createBitmap(bitmap6.getWidth(), bitmap6.getHeight(), bitmap6.getConfig());
        renderScriptFilter6.inputAllocation = Allocation.createFromBitmap(renderScriptFilter6.renderScript, bitmap6);
        renderScriptFilter6.outputAllocation = Allocation.createTyped(renderScriptFilter6.renderScript, renderScriptFilter6.inputAllocation.getType());
        RenderScript rs6 = renderScriptFilter6.renderScript;
        ScriptIntrinsicColorMatrix matrix7 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs6, Element.U8_4(rs6));
        float[] matrix8 = new float[]{1.229946F, 0.020952377F, 0.38324407F, 0.0F, 0.4501389F, 1.1873742F, -0.10693325F, 0.0F, -0.34008488F, 0.13167344F, 1.0636892F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
        matrix7.setColorMatrix(new Matrix4f(matrix8));
        // The 11.91 offsets (of 255) go in as the add vector, which is in the 0..1 range.
        matrix7.setAdd(11.91F / 255, 11.91F / 255, 11.91F / 255, 0);
        matrix7.forEach(renderScriptFilter6.inputAllocation, renderScriptFilter6.outputAllocation);
        renderScriptFilter6.outputAllocation.copyTo(renderScriptFilter6.outputBitmap);

        arrayList6.add(renderScriptFilter6.outputBitmap);
        renderScriptFilter6.renderScript.destroy();


        RenderScriptFilter renderScriptFilter7 = renderScriptFilters;
        Bitmap bitmap7 = currentBitmap;
        ArrayList<Bitmap> arrayList7 = filteredBitmaps;
        renderScriptFilter7.renderScript = RenderScript.create(this);
        renderScriptFilter7.outputBitmap = Bitmap.createBitmap(bitmap7.getWidth(), bitmap7.getHeight(), bitmap7.getConfig());
        renderScriptFilter7.inputAllocation = Allocation.createFromBitmap(renderScriptFilter7.renderScript, bitmap7);
        renderScriptFilter7.outputAllocation = Allocation.createTyped(renderScriptFilter7.renderScript, renderScriptFilter7.inputAllocation.getType());
        RenderScript rs7 = renderScriptFilter7.renderScript;
        ScriptIntrinsicColorMatrix matrix9 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs7, Element.U8_4(rs7));
        float[] matrix11 = new float[]{
                1.44F, 0, 0, 0,
                0, 1.44F, 0, 0,
                0, 0, 1.44F, 0,
                0, 0, 0, 1
        };

        // Only the diagonal is set, so each color channel is multiplied by 1.44 and alpha by 1; a
        // channel value of 100 becomes 144.
        matrix9.setColorMatrix(new Matrix4f(matrix11));
        matrix9.forEach(renderScriptFilter7.inputAllocation, renderScriptFilter7.outputAllocation);
        renderScriptFilter7.outputAllocation.copyTo(renderScriptFilter7.outputBitmap);
        arrayList7.add(renderScriptFilter7.outputBitmap);
        renderScriptFilter7.renderScript.destroy();




        RenderScriptFilter renderScriptFilter8 = renderScriptFilters;
        Bitmap bitmap8 = currentBitmap;
        ArrayList<Bitmap> arrayList8 = filteredBitmaps;
        renderScriptFilter8.renderScript = RenderScript.create(this);
        renderScriptFilter8.outputBitmap = Bitmap.createBitmap(bitmap8.getWidth(), bitmap8.getHeight(), bitmap8.getConfig());
        renderScriptFilter8.inputAllocation = Allocation.createFromBitmap(renderScriptFilter8.renderScript, bitmap8);
        renderScriptFilter8.outputAllocation = Allocation.createTyped(renderScriptFilter8.renderScript, renderScriptFilter8.inputAllocation.getType());
        RenderScript rs8 = renderScriptFilter8.renderScript;
        ScriptIntrinsicColorMatrix matrix10 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs8, Element.U8_4(rs8));
        float[] matrix3 = new float[]{-2.0f, -1.0f, 1.0f, -2.0f,0.0f, -2.0f, 0.0f, 1.0f,0.0f, 0.0f, -1.0f, 1.0f,0.0f, 0.0f, 0.0f, 1.0f};
        matrix10.setColorMatrix(new Matrix4f(matrix3));
        matrix10.forEach(renderScriptFilter8.inputAllocation, renderScriptFilter8.outputAllocation);
        renderScriptFilter8.outputAllocation.copyTo(renderScriptFilter8.outputBitmap);

        arrayList8.add(renderScriptFilter8.outputBitmap);
        renderScriptFilter8.renderScript.destroy();



        RenderScriptFilter renderScriptFilter9 = renderScriptFilters;
        Bitmap bitmap9 = currentBitmap;
        ArrayList<Bitmap> arrayList9 = filteredBitmaps;
        renderScriptFilter9.renderScript = RenderScript.create(this);
        renderScriptFilter9.outputBitmap = Bitmap.createBitmap(bitmap9.getWidth(), bitmap9.getHeight(), bitmap9.getConfig());
        renderScriptFilter9.inputAllocation = Allocation.createFromBitmap(renderScriptFilter9.renderScript, bitmap9);
        renderScriptFilter9.outputAllocation = Allocation.createTyped(renderScriptFilter9.renderScript, renderScriptFilter9.inputAllocation.getType());
        RenderScript rs9 = renderScriptFilter9.renderScript;
        ScriptIntrinsicColorMatrix matrix13 = android.renderscript.ScriptIntrinsicColorMatrix.create(rs9, Element.U8_4(rs9));
        float[] matrix4x = new float[]{1.0F, 0.0F, 0.1F, -0.1F,0.0F, 1.0F, 0.2F, 0.0F,0.0F, 0.0F, 1.3F, 0.0F,0.0F, 0.0F, 0.0F, 1.0F};


        matrix13.setColorMatrix(new Matrix4f(matrix4x));
        matrix13.forEach(renderScriptFilter9.inputAllocation, renderScriptFilter9.outputAllocation);
        renderScriptFilter9.outputAllocation.copyTo(renderScriptFilter9.outputBitmap);
        arrayList9.add(renderScriptFilter9.outputBitmap);
        renderScriptFilter9.renderScript.destroy();

        // pageCount and dotCount both equal the list size, 11 here, which keeps page, dot and list
        // indexes in step.
        pageCount = filteredBitmaps.size();
        dotCount = filteredBitmaps.size();
        dotViews = new ArrayList();
        // Old dots are removed first so that a rebuild after a crop does not add a second row.
        sliderDots.removeAllViews();
        ImageView imageView;
        LinearLayout.LayoutParams dotParams;
        for(int i = 0; i < dotCount; i++)
        {
            imageView = new ImageView(this);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.non_active_dot));
            dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, so the spacing between dots varies with screen density.
            dotParams.setMargins(8, 0, 8, 0);
            sliderDots.addView(imageView, dotParams);
            dotViews.add(imageView);
        }
    }

    // Lets the back-press callback run the default back navigation.
    public static void invokeSuperBackPressed(CustomizeActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Calling super here skips the override below, so the back ad is not shown a second time.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // leave the screen once the ad has been closed
        AdsManager.showBackAd(CustomizeActivity.this, () -> super.onBackPressed());
    }
}

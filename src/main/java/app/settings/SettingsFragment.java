/*
 * Shows the launcher's settings screen. Before anything else it checks two permissions, the
 * accessibility service and notification-listener access. It also handles wallpaper picking, the
 * tile colour, camera count and position, and the Y position and height adjusters. onCreateView
 * inflates the layout and onViewCreated binds the views. onViewCreated also restores each control
 * from preferences and attaches small listener objects that get this fragment. onResume re-reads
 * the permission state and switches between the permission panel and the settings scroll view.
 * onActivityResult loads a picked image with Glide into a WallpaperCallback, which saves the
 * bitmap, shows a progress dialog and starts a WallpaperApplyTask thread; it also records the
 * overlay permission under "Lockscreen".
 */
package app.settings;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import com.skydoves.colorpickerview.ColorPickerDialog;
import flag.ColorFlag;
import com.abc.launcherapp.activity.CustomizeActivity;
import app.prefs.LayoutPrefs;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SystemUtils;

import com.abc.launcherapp.service.MyNotificationServiceCustom;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The fragment is its own click listener only for views that register it, which here is the tile
 * colour card.
 */
public class SettingsFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and null before then, so onActivityResult, onClick and the Glide loads
     * all rely on the view having been created first.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * The permission panel; onResume always gives it the opposite visibility to scrollView, so
     * exactly one of the two is shown.
     */
    public RelativeLayout container;
    public RelativeLayout notificationRow;
    public View backgroundGalleryCard;
    public ScrollView scrollView;
    /**
     * Mirrors whether the accessibility service is enabled; a user change goes to
     * AccessibilityConsentListener.
     */
    public ToggleButton enableToggle;
    public ToggleButton notificationToggle;
    public ToggleButton fullScreenToggle;
    public ToggleButton showOnLockToggle;
    public ToggleButton islandToggle;
    public View rootView;
    public LauncherHelper wallpaperHelper;
    /**
     * Created in onViewCreated. Supplies the tile colour and the Y values, and its prefs field is
     * read directly for CAM_COUNT and CAM_POS.
     */
    public LayoutPrefs layoutPrefs;
    

    /**
     * Matched against requestCode in onActivityResult. That branch reads the real overlay
     * permission rather than resultCode.
     */
    private static final int OVERLAY_PERMISSION_CODE = 9;

    // Handles the picked wallpaper images and the return from the overlay permission screen
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        //image picker result, loaded with glide
        if(data != null){

            //getting image uri path
            Uri imageUri =  data.getData();
            // This block does not check requestCode. It runs for any result whose data URI has a
            // path naming an existing file, including a 1133 result that the branch below also
            // handles. The URI path is used as a file path as it stands, with no content resolver
            // lookup.
            if(imageUri != null){
                //getting image path from uri
                String imagePath = imageUri.getPath();
                //checking if file exists
                if(new File(imagePath).exists()){
                    //loading the file using glide and setting its wallpaper
                    com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(activity).asBitmap().load(imagePath);
                    // Glide delivers the decoded bitmap to onResourceReady on the main thread,
                    // which is why the dialog can be created and shown there.
                    requestBuilder.into(new WallpaperCallback() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Only bitmaps wider than 300 pixels are used. A 240-pixel-wide image
                            // is dropped: nothing is saved, no dialog appears and no thread
                            // starts.
                            Bitmap selectedWallpaper = resource;
                            // If the selected image is wide enough to be a wallpaper
                            if (selectedWallpaper.getWidth() > 300) {

                                //saving the wallpaper
                                LauncherHelper.saveWallpaperToFile(SettingsFragment.this.getActivity(),selectedWallpaper);

                                // Initialize wallpaper setting progress dialog
                                final ProgressDialog progressDialog = new ProgressDialog(SettingsFragment.this.getContext());
                                // The dialog cannot be cancelled by the user. It goes to
                                // WallpaperApplyTask together with this callback, so the task can
                                // reach both the dialog and the fragment.
                                progressDialog.setTitle("Setting Wallpaper");
                                progressDialog.setMessage("Please Wait...");
                                progressDialog.setCancelable(false);
                                // The dialog is shown before the worker thread starts, so it is
                                // already on screen when the task begins.
                                progressDialog.show();

                                // Create a new thread to set wallpaper.
                                new Thread(new WallpaperApplyTask(this, selectedWallpaper, progressDialog)).start();
                            }
                        }

                        // The callback keeps no reference to the bitmap, so there is nothing to
                        // drop when Glide clears the load.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });


                }
            }
        }


        // In this branch the picked content URI is turned into a file path through the MediaStore
        // DATA column before loading.
        if(requestCode == 1133){

            if(data != null) {

                // Get the Uri of the picked image from the data
                Uri picUri = data.getData();
                if(picUri != null) {
                    String picturePath;
                    Context c = activity;
                    String[] q = {MediaStore.Images.Media.DATA};
                    // Starts as null so the catch block can tell whether a cursor was opened and
                    // needs closing.
                    Cursor cursor = null;
                    try {
                        cursor = c.getContentResolver().query(picUri, q, null, null, null);
                        if (cursor != null) {
                            // The result of moveToFirst is ignored. On an empty cursor, or when
                            // getColumnIndex returns -1, getString throws, and the catch sets
                            // picturePath to null.
                            cursor.moveToFirst();
                            int w = cursor.getColumnIndex(q[0]);
                            picturePath = cursor.getString(w);
                            cursor.close();
                        } else {
                            // A null cursor from the resolver means no path, so nothing is loaded.
                            picturePath = null;
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        picturePath = null;
                        if (cursor != null) cursor.close();
                    }

                    // A null path from any of the failures above ends the handling quietly, with
                    // no message to the user.
                    if(picturePath != null){

                        // Check if the file exists at the given path
                        if(new File(picturePath).exists()){
                            // Load the file using Glide and set its wallpaper
                            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(activity).asBitmap().load(picturePath);
                            requestBuilder.into(new WallpaperCallback() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    // Unlike the first block, there is no width check here. Every
                                    // loaded bitmap is written as a quality-100 JPEG to the same
                                    // file in the public Pictures directory, replacing the
                                    // previous one.
                                    Bitmap selectedWallpaper = resource;

                                        //creating a new file and saving the selected wallpaper in it
                                        File wallpaperFile = new File (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/complockwallpaper.jpg");
                                        // Write failures are only printed. The dialog and
                                        // WallpaperApplyTask still run with the in-memory bitmap.
                                        try {

                                            FileOutputStream out = new FileOutputStream(wallpaperFile);
                                            selectedWallpaper.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            out.flush();
                                            out.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    // Initialize wallpaper setting progress dialog
                                    final ProgressDialog progressDialog = new ProgressDialog(SettingsFragment.this.getContext());
                                    progressDialog.setTitle("Setting Wallpaper");
                                    progressDialog.setMessage("Please Wait...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();

                                    // Create a new thread to set wallpaper.
                                    new Thread(new WallpaperApplyTask(this, selectedWallpaper, progressDialog)).start();

                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });


                        }

                    }
                }



            }
        }else if(requestCode == OVERLAY_PERMISSION_CODE){
            // The stored flag follows the actual overlay permission when the user comes back,
            // whatever resultCode says.
            if(Settings.canDrawOverlays(activity)){
                // commit writes synchronously, so the value is on disk before the method returns.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("Lockscreen", true);
                editor.commit();
            }else {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("Lockscreen", false);
                editor.commit();
            }
        }
    }

    // Refreshes the permission toggles and shows the settings only when both permissions are granted
    @Override
    public final void onResume() {
        // Re-checked on every resume because the user may come back from the system settings
        // screens having granted or revoked access.
        super.onResume();
        if (isNotificationAccessEnabled(getActivity())) {
            notificationToggle.setChecked(true);
        } else {
            notificationToggle.setChecked(false);
        }

        // The settings are shown only when both the accessibility service and notification access
        // are enabled; otherwise the permission panel is shown in their place.
        if (SystemUtils.isAccessibilityServiceEnabled(getContext()) && isNotificationAccessEnabled(getActivity())) {
            container.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // The switch follows the service with its AccessibilityConsentListener held off, so
            // only a user tap shows the consent dialog.
            PermissionFragment.setQuietly(enableToggle, SystemUtils.isAccessibilityServiceEnabled(getContext()), new AccessibilityConsentListener(this));
        }

    }

    // Binds the views of the settings layout
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Captured here for use later, including in callbacks that run after the view was created.
        this.activity = getActivity();
        this.wallpaperHelper = new LauncherHelper(activity);
        this.layoutPrefs = new LayoutPrefs(activity);

        TextView bgView = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.textViewBackgroundGallery);

        rootView = view;

        container = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.container);
        scrollView = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.scrollView);
        notificationRow = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.enable_notification_rl);
        view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.cv_tile_color).setOnClickListener(SettingsFragment.this);
        enableToggle = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.toggle_enable);

        notificationToggle = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.toggle_notification_access);


        // The initial state is set before the listener is attached at 255, so restoring it cannot
        // trigger the consent flow.
        if (SystemUtils.isAccessibilityServiceEnabled(getContext())){
            enableToggle.setChecked(true);
        }else {
            enableToggle.setChecked(false);
        }

        enableToggle.setOnCheckedChangeListener(new AccessibilityConsentListener(this));

        // This toggle gets no change listener; taps on the surrounding row go to
        // NotificationPermissionClickListener instead.
        if (isNotificationAccessEnabled(getActivity())) {
            notificationToggle.setChecked(true);
        } else {
            notificationToggle.setChecked(false);
        }

        //enable notification service when click on panel
        notificationRow.setOnClickListener(new NotificationPermissionClickListener(this));
        view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.custom_backgroung_rl).setOnClickListener(new ImageSourcePickClickListener(this));

        islandToggle = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.enable_island);
        // CONTROL_GESTURE is treated as on when it has never been stored.
        islandToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("CONTROL_GESTURE",true));

        islandToggle.setOnCheckedChangeListener(new ControlGestureCheckListener(this));


        showOnLockToggle = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.toggle_show_on_lock);
        // As with the other toggles, the stored state is applied before the listener, so this
        // setChecked does not write anything back.
        showOnLockToggle.setChecked(SystemUtils.isShowInLock(activity));
        showOnLockToggle.setOnCheckedChangeListener(new ShowInLockCheckListener(this));

        fullScreenToggle = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.toggle_hide_in_full_screen);
        fullScreenToggle.setChecked(SystemUtils.isShowInFullScreen(activity));
        fullScreenToggle.setOnCheckedChangeListener(new ShowInFullScreenCheckListener(this));

        ((ImageView)view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.iv_tile_color)).setColorFilter(layoutPrefs.getTileColor());

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        backgroundGalleryCard = view.findViewById(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.card_view_BackgroundGallery);

        // The card takes clicks but does nothing with them.
        backgroundGalleryCard.setOnClickListener(new NoOpClickListener());

        // Post a delayed Runnable to the islandToggle
        islandToggle.postDelayed(new NoOpRunnable(this), 100);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        // The flag is read before it is overwritten with false, so only the very first run sees
        // true.
        boolean isFirstTime = pref.getBoolean("IS_FIRST_TIME", true);
        // Set the flag to false indicating the first-time has passed
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_FIRST_TIME", false).apply();

        // Only on that first run is WALLPAPER_COLOR set to the default colour resource; later runs
        // keep whatever value is stored.
        if(isFirstTime) {
            // Set the wallpaper color to default on first-time launch
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("WALLPAPER_COLOR", activity.getResources().getColor(R.color.default_wallpaper_color)).apply();
        }


        // CAM_COUNT defaults to 1. A stored value outside 1 to 3 leaves no radio button checked.
        int no_cams = layoutPrefs.prefs.getInt("CAM_COUNT", 1);
        if(no_cams == 1){
            RadioButton oneCam = view.findViewById(R.id.one_camera);
            oneCam.setChecked(true);
        }
        if(no_cams == 2){
            RadioButton twoCam = view.findViewById(R.id.two_camera);
            twoCam.setChecked(true);
        }
        if(no_cams == 3){
            RadioButton threeCam = view.findViewById(R.id.three_camera);
            threeCam.setChecked(true);
        }

        RadioGroup camCountGroup = view.findViewById(R.id.cam_count_group);
        // Attached after the saved count has been applied, so restoring it does not call
        // CameraCountCheckListener.
        camCountGroup.setOnCheckedChangeListener(new CameraCountCheckListener(this));

        // CAM_POS defaults to 2, the center button; 1 is left and 3 is right. Any other value
        // leaves the group unchecked.
        int camPos = layoutPrefs.prefs.getInt("CAM_POS", 2);
        //if camera position is left
        if(camPos == 1){
            RadioButton leftCam = view.findViewById(R.id.left_camera);
            leftCam.setChecked(true);
        }

        //if camera position is center
        if(camPos == 2){
            RadioButton centerCam = view.findViewById(R.id.center_camera);
            centerCam.setChecked(true);
        }

        //if camera position is right
        if(camPos == 3){
            RadioButton rightCam = view.findViewById(R.id.right_camera);
            rightCam.setChecked(true);
        }

        RadioGroup camPosGroup = view.findViewById(R.id.cam_pos_group);
        // Attached after restoring, like the count group, so the saved position is not re-saved at
        // startup.
        camPosGroup.setOnCheckedChangeListener(new CameraPositionCheckListener(this));


        TextView yPosText = view.findViewById(R.id.y_pos_text);
        // Appending an empty string turns the int from LayoutPrefs into text for the TextView.
        yPosText.setText(layoutPrefs.getYPosition()+"");

        // The plus and minus buttons each get their own listener holding this fragment, for Y
        // position here and for height at 351.
        view.findViewById(R.id.y_plus_btn).setOnClickListener(new YPosIncreaseClickListener(this));
        view.findViewById(R.id.y_minus_btn).setOnClickListener(new YPosDecreaseClickListener(this));
        TextView yHeightText = view.findViewById(R.id.y_height_text);
        yHeightText.setText(layoutPrefs.getYHeight()+"");

        view.findViewById(R.id.y_height_plus_btn).setOnClickListener(new YHeightIncreaseClickListener(this));
        view.findViewById(R.id.y_height_minus_btn).setOnClickListener(new YHeightDecreaseClickListener(this));


    }
    @Override
    public final void onClick(View v) {
        // Any view other than the tile colour card that sends its clicks here opens
        // CustomizeActivity.
        Intent intent = new Intent(getActivity(), CustomizeActivity.class);
        // The intent is built before the switch but used only by the default branch.
        switch (v.getId()) {
            case b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.id.cv_tile_color:
                ColorPickerDialog.Builder colorDialog = new ColorPickerDialog.Builder(activity);
                colorDialog.setTitle("Pick tiles color");
                // Confirm hands the chosen colour to ColorPickedListener, which gets this
                // fragment; cancel only closes the dialog.
                colorDialog.setPositiveButton(getString(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.string.confirm), new ColorPickedListener(this));
                colorDialog.setNegativeButton(getString(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.string.cancel), new DismissDialogListener());
                // Attaches a ColorFlag to the picker view, built with this activity.
                colorDialog.getColorPickerView().setFlagView(new ColorFlag(activity));
                colorDialog.show();
                break;
            default:
                startActivity(intent);
        }
    }

    /**
     * The secure setting is null when no listener is enabled, which gives false. Otherwise this is
     * a substring test, so it matches whenever the package name appears anywhere in the stored
     * list.
     */
    public final boolean isNotificationAccessEnabled(Activity activity) {
        String enabledListeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(activity.getPackageName());
    }

    /**
     * Opens the system listener settings only when access is missing. The NOTIFICATION preference
     * is always set to setChecked, whether or not access is finally granted.
     */
    public final void requestNotificationAccess(boolean setChecked) {

        if (!isNotificationAccessEnabled(getActivity())) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                Bundle bundle = new Bundle();
                // The component name of MyNotificationServiceCustom goes into the settings
                // fragment-args extras so the system screen can point to this service's entry.
                String cn = getContext().getPackageName() + "/" + MyNotificationServiceCustom.class.getName();
                bundle.putString(":settings:fragment_args_key", cn);
                intent.putExtra(":settings:fragment_args_key", cn);
                intent.putExtra(":settings:show_fragment_args", bundle);
                getContext().startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.anim.fade_in, b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.anim.fade_out).toBundle());
            } catch (Exception e) {
                // Reached when no activity handles the action or the start fails; the user is told
                // to grant access by hand.
                Toast.makeText(getContext(), "Notification service activity not found.\nPlease grant permission manually", Toast.LENGTH_LONG).show();
            }
        }

        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("NOTIFICATION", setChecked).apply();
    }

    // Inflates the settings layout
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R.layout.fragment_settings2, container, false);
    }

    /**
     * A Glide target for a picked wallpaper; the task that sets it reaches this fragment through it.
     */
    public abstract class WallpaperCallback extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
        /**
         * Holds the enclosing fragment so WallpaperApplyTask, which gets the callback, can reach
         * the fragment through it.
         */
        public final SettingsFragment fragment = SettingsFragment.this;
    }

    public static final class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Used for the colour picker's cancel button; it only closes the dialog and changes no
            // setting.
            dialog.dismiss();
        }
    }

}

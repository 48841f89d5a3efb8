/*
 * Starts an activity picked by the "start" system property and follows the chain of activities
 * each one starts, for up to ten screens. For each screen it prints the class and visible texts,
 * and saves a PNG of its window, or of a newly shown dialog, under target/start/. A value with a
 * dot is taken as a class name, any other non-empty value becomes an
 * android.intent.category.<value> MAIN intent for this package, and an empty value uses the
 * launcher intent. The chain ends when nothing more is started, when an intent resolves to no
 * activity or to another package, or when an activity throws.
 */
package com.abc.launcherapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (the host's part, not a test; run only by the "start" profile). Starts the
 * manifest's launcher activity, or -Dstart=HOME (any intent category) or an activity's class name, lets
 * the main looper settle, follows each activity that one starts, and prints each screen's class and
 * visible texts and writes a PNG of its window to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String arg = System.getProperty("start", "");
        Intent intent;
        if (arg.isEmpty()) {
            // Null if the package has no launcher activity, in which case the loop never runs.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (arg.contains(".")) {
            intent = new Intent().setClassName(app, arg);
        } else {
            // -Dstart=HOME gives category android.intent.category.HOME.
            intent = new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category." + arg).setPackage(app.getPackageName());
        }
        Dialog seen = null;
        File dir = new File("target/start");
        dir.mkdirs();
        // Deletes the pictures of earlier runs, so the folder shows only this chain.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        // n caps the chain at ten screens, so two activities that keep starting each other still
        // come to an end.
        for (int n = 1; intent != null && n <= 10; n++) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // Resolves the intent the way the platform would. An intent that matches no activity,
            // or one in another package, ends the run.
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("[start] leaves the app: " + intent);
                return;
            }
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            System.out.println("[start] " + n + ". " + type.getName());
            Activity activity;
            try {
                activity = Robolectric.buildActivity(type, intent).setup().get();
                // Ten seconds of looper time lets delayed and posted work run, and that work can
                // start the next activity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            } catch (Throwable e) {
                System.out.println("[start] crashed:");
                e.printStackTrace(System.out);
                return;
            }
            View root = activity.getWindow().getDecorView();
            // Only a dialog that wasn't shown before and is still showing replaces the activity's
            // window; seen keeps a dialog from being reported again on later screens.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                System.out.println("[start]    dialog:");
                root = dialog.getWindow().getDecorView();
                seen = dialog;
            }
            printTexts(root);
            File png = new File(dir, n + "-" + type.getSimpleName() + ".png");
            // A window that was never laid out has zero size and can't back a bitmap, so it gets
            // no picture.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("[start]    picture: " + png);
            }
            // Null when nothing was started, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Prints non-empty texts that have some area on screen; getGlobalVisibleRect returns false
        // for a view that is clipped away entirely.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("[start]    \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

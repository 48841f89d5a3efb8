/*
 * Builds a pattern-lock view the first time it is asked for, and gives unlock feedback through
 * vibration and a sound. getRootView inflates the layout, keeps it in rootView, and connects the
 * pattern view to a PatternLockListener that is handed this object. The emergency text gets a
 * listener that does nothing. playFeedback checks the two flags, and both start off, so nothing is
 * felt or heard until a caller turns them on.
 */
package app.lockscreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.LockScreen.theme.LockCallback;
import com.abc.launcherapp.LockScreen.theme.PatternLockListener;
import com.andrognito.patternlockview.PatternLockView;

public final class PatternLockScreen {
    public boolean soundEnabled = false;
    public boolean vibrationEnabled = false;
    public String patternCode = "";
    public View rootView;
    public Context context;
    public LockController listener;
    public LockCallback themeSettings;

    public TextView hintText;
    public PatternLockView patternView;

    public PatternLockScreen(Context context, final LockController listener, LockCallback themeSettings) {
        this.context = context;
        this.listener = listener;
        this.themeSettings = themeSettings;
    }

    public final View getRootView() {
        // The layout is inflated only once and later calls return the same view. This means
        // hintText and patternView stay null until the first call.
        if (rootView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = inflater.inflate(R.layout.lock_pattern_code, null);
            patternView = rootView.findViewById(R.id.patternView);
            hintText = rootView.findViewById(R.id.pass_code_hint_text);
            TextView emergency = rootView.findViewById(R.id.pass_code_emergency);
            // The emergency label gets a click listener, but tapping it has no effect.
            emergency.setOnClickListener(new EmptyClickListener());
            patternView.addPatternLockListener(new PatternLockListener(this));
        }

        return rootView;
    }

    public final void playFeedback() {
        if (vibrationEnabled) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // From API 26 the one-shot effect is used, and older releases take the duration
                // directly. Both paths vibrate for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }
            }
        }

        if (soundEnabled) {
            // create returns null on failure, and each call builds a new player, released once it
            // has played.
            MediaPlayer mp = MediaPlayer.create(context, R.raw.unlock_sound);
            if (mp != null) {
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
            }
        }
    }
}

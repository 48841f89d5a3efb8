/*
 * Drives a numeric passcode lock screen. getView inflates the layout once, touches on keypad keys
 * feed enterDigit, and DeleteClickListener removes digits through the action button. Entry state
 * is shared by digitCount, enteredCodes and the dots, which turn disabled as positions fill. When
 * digitCount reaches codeLength, the joined digits are checked against passCode. A match unlocks
 * through callback and host, and a miss shakes the lock icon, hint and dots. getView must run
 * before any method that touches the views.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import java.util.Arrays;

import app.lockscreen.DelayedRefreshAnimatorListener;
import app.lockscreen.LockController;
import app.lockscreen.NoOpClickListener;
import app.lockscreen.PhoneKeypadAdapter;

public final class PassCodeScreen {
    /**
     * Number of digits entered so far, from 0 to codeLength; it also indexes the next slot in
     * enteredCodes and dots.
     */
    public Integer digitCount = 0;
    public boolean soundEnabled = false;
    public boolean vibrationEnabled = false;

    /**
     * enterDigit and hideDotsAndKeys index dots with this value, so it can be at most 6, the
     * number of dot views.
     */
    public Integer codeLength = Integer.valueOf(4);
    public String passCode = "";

    public LockCallback callback;
    public Context context;
    public LockController host;

    public TextView actionButton;
    /**
     * Must be non-null before the first digit arrives, and its length should equal codeLength,
     * because every element is joined for the comparison with passCode.
     */
    public Integer[] enteredCodes;
    public View[] dots;
    public GridView passCodeGrid;
    public PassCodeTouchListener touchListener = new PassCodeTouchListener();
    public View rootView;
    public TextView hintText;
    public ImageView lockIcon;
    public LinearLayout dotsContainer;


    public PassCodeScreen(Context context, LockController host, LockCallback callback) {
        this.context = context;
        this.host = host;
        this.callback = callback;
    }

    public void hideDotsAndKeys() {
        // Hides the first codeLength dots, then every visible keypad child except grid positions 9
        // and 11.
        for (int i = 0; i < codeLength; i++) {
            dots[i].setVisibility(View.GONE);
        }

        for (int i = passCodeGrid.getFirstVisiblePosition(); i <= passCodeGrid.getLastVisiblePosition(); i++) {
            if (i != 9 && i != 11) {
                passCodeGrid.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    public View getView() {
        // Inflates and wires the views only on the first call; later calls return the same root,
        // so listeners and the adapter are attached once.
        if (rootView == null) {
            rootView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.lock_pass_code, null);

            this.passCodeGrid = rootView
                    .findViewById(R.id.pass_code_gridview);

            // The keypad adapter gets the shared touchListener, which is this class's only path
            // from key touches to enterDigit.
            this.passCodeGrid.setAdapter(new PhoneKeypadAdapter(this.context,
                    this.touchListener));

            this.dots = new View[6];
            this.dots[0] = rootView.findViewById(R.id.pass_code_dots_0);
            this.dots[1] = rootView.findViewById(R.id.pass_code_dots_1);
            this.dots[2] = rootView.findViewById(R.id.pass_code_dots_2);
            this.dots[3] = rootView.findViewById(R.id.pass_code_dots_3);
            this.dots[4] = rootView.findViewById(R.id.pass_code_dots_4);
            this.dots[5] = rootView.findViewById(R.id.pass_code_dots_5);

            hintText = rootView.findViewById(R.id.pass_code_hint_text);
            lockIcon = rootView.findViewById(R.id.pass_code_lock_icon);
            dotsContainer = rootView.findViewById(R.id.pass_code_dots_container);

            this.actionButton = rootView.findViewById(R.id.pass_code_handle);

            this.actionButton.setOnClickListener(new DeleteClickListener(this));
            // Sets the first label, which reads Cancel while digitCount is 0.
            updateActionLabel();
            rootView.findViewById(R.id.pass_code_emergency).setOnClickListener(new NoOpClickListener());
        }
        return rootView;
    }

    public final class PassCodeTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Acts only on ACTION_DOWN and returns false, so the touch is not consumed. The view
            // tag is the key position: tags 0 to 8 give digits 1 to 9 (tag 4 gives 5), and any
            // higher tag gives 0.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int key = ((Integer) view.getTag()).intValue();
                if (key < 9) {
                    PassCodeScreen.this.enterDigit(key + 1);
                } else {
                    PassCodeScreen.this.enterDigit(0);
                }
            }
            return false;
        }
    }

    public void enterDigit(int digit) {
        // Extra digits are ignored once digitCount reaches codeLength. That also holds after a
        // failed check, until a delete or resetEntry lowers the count.
        if (digitCount < codeLength) {
            enteredCodes[digitCount] = digit;
            // A disabled dot marks a filled position; DeleteClickListener and resetEntry enable it
            // again.
            dots[digitCount].setEnabled(false);
            digitCount = digitCount + 1;
            updateActionLabel();
            if (digitCount == codeLength) {
                // Join the entered digits into one plain string
                String code = Arrays.toString(enteredCodes);
                // Arrays.toString gives text like "[1, 2, 3, 4]"; removing the brackets, commas
                // and whitespace leaves "1234" for the match.
                code = code.replaceAll("\\[|\\]|,|\\s", "");
                if (code.equals(passCode)) {
                    // Clears the count and dots before the screen leaves; it also sets the hint to
                    // the try-again text.
                    resetEntry();
                    if (vibrationEnabled) {
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            // VibrationEffect exists from API 26; older releases take the plain
                            // duration overload, and both give 100 ms.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(100);
                            }
                        }
                    }
                    if (soundEnabled) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.unlock_sound);
                        if (mediaPlayer != null) {
                            // A new player is created for each unlock, so releasing it on
                            // completion frees each one after its sound plays.
                            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                            mediaPlayer.start();
                        }
                    }
                    callback.setUnlocked(true);
                    host.goHome();


                    if (callback != null) {
                        callback.navigate(LockHomePage.LockMode.HOME);

                    }


                    return;
                }

                // Animate the hint text and dots container and lockIcon
                ObjectAnimator iconRight = ObjectAnimator.ofFloat(lockIcon, "translationX", 50).setDuration(50);
                ObjectAnimator hintRight = ObjectAnimator.ofFloat(hintText, "translationX", 50).setDuration(50);
                ObjectAnimator dotsRight = ObjectAnimator.ofFloat(dotsContainer, "translationX", 50).setDuration(50);
                ObjectAnimator iconLeft = ObjectAnimator.ofFloat(lockIcon, "translationX", -50).setDuration(50);
                ObjectAnimator hintLeft = ObjectAnimator.ofFloat(hintText, "translationX", -50).setDuration(50);
                ObjectAnimator dotsLeft = ObjectAnimator.ofFloat(dotsContainer, "translationX", -50).setDuration(50);
                ObjectAnimator iconBack = ObjectAnimator.ofFloat(lockIcon, "translationX", 0).setDuration(50);
                ObjectAnimator hintBack = ObjectAnimator.ofFloat(hintText, "translationX", 0).setDuration(50);
                ObjectAnimator dotsBack = ObjectAnimator.ofFloat(dotsContainer, "translationX", 0).setDuration(50);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(iconRight).with(hintRight).with(dotsRight);
                animatorSet.play(iconLeft).with(hintLeft).with(dotsLeft);
                animatorSet.play(iconBack).with(hintBack).with(dotsBack);
                // Linking the lead animator of each group orders the three groups, so the shake
                // takes about 150 ms in all.
                animatorSet.play(iconLeft).after(iconRight).before(iconBack);
                animatorSet.start();

                // The listener sits on the last group, so it fires when the shake ends.
                iconBack.addListener(new DelayedRefreshAnimatorListener(this));
            }
        }
    }

    /**
     * On success, marks the screen unlocked, sends host home and shows a toast. Errors, help
     * messages and failures only log or toast and leave the lock state unchanged.
     */
    private FingerprintManager.AuthenticationCallback fpAuthCallback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId,
                                          CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            Log.e("TAG", errString.toString());
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId,
                                         CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            Log.e("TAG", helpString.toString());
        }

        @Override
        public void onAuthenticationSucceeded(
                FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            Log.d("TAG", "Authentication succeeded!");
            callback.setUnlocked(true);
            host.goHome();
            Toast.makeText(context, "Authentication succeeded!", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            Log.e("TAG", "Authentication failed!");
            Toast.makeText(context, "Authentication failed!", Toast.LENGTH_LONG).show();
        }
    };

    public void updateActionLabel() {
        // Cancel at zero digits matches DeleteClickListener, which leaves to HOME in that case;
        // otherwise the button deletes one digit.
        if (digitCount == 0) {
            actionButton.setText(R.string.string_Cancel);
        } else {
            actionButton.setText(R.string.string_Delete);
        }
    }

    public void resetEntry() {
        // Clears only the count and dots; old values in enteredCodes stay until the next entry
        // overwrites them.
        digitCount = 0;
        updateActionLabel();

        for (View view: dots)
            view.setEnabled(true);

        hintText.setText(R.string.string_try_again);
    }

}

/*
 * Handles taps on the passcode action button. With no digits entered it goes back to HOME and
 * marks the screen locked; otherwise it deletes the last digit and refreshes the label.
 */
package com.abc.launcherapp.LockScreen.theme;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final PassCodeScreen owner;

    public DeleteClickListener(PassCodeScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.digitCount == 0) {
            if (owner.callback != null) {
                owner.callback.navigate(LockHomePage.LockMode.HOME);

                this.owner.callback.setUnlocked(false);
            }
            return;
        }
        // The removed digit's dot is enabled again, and its enteredCodes slot is overwritten by
        // the next entry.
        this.owner.digitCount = Integer.valueOf(this.owner.digitCount.intValue() - 1);
        this.owner.dots[this.owner.digitCount.intValue()].setEnabled(true);
        this.owner.updateActionLabel();
    }
}

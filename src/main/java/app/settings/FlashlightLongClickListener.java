/*
 * Long-pressing the flashlight button flips the pressed view's selected state, then sets the torch
 * from the selected state of the host's flashlightButton. Returning true consumes the long press.
 */
package app.settings;

import android.view.View;

import app.launcher.utils.QuickToggles;

public final class FlashlightLongClickListener implements View.OnLongClickListener {
    public final NotificationFragment host;

    public FlashlightLongClickListener(NotificationFragment host) { this.host = host; }
    @Override
    public final boolean onLongClick(View v) {
        // toggle the selected state of the pressed view
        if(v.isSelected()) {
            v.setSelected(false);
        }
        else{
            v.setSelected(true);
        }

        QuickToggles.setTorch(host.flashlightButton.isSelected());
        return true;
    }
}

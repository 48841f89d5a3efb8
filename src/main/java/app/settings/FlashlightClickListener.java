/*
 * Toggles the torch from a control-center button and refreshes the button's look.
 */
package app.settings;

import android.view.View;

public final class FlashlightClickListener implements View.OnClickListener {
    public final ControlCenterFragment host;

    @Override
    public final void onClick(View view) {
        // The selected flag doubles as the torch state; it is flipped first so that setTorch
        // receives the new value.
        view.setSelected(view.isSelected() == false);
        this.host.quickToggles.setTorch(this.host.imgFlashlight.isSelected());
        this.host.updateToggleView(this.host.imgFlashlight);
    }

    public FlashlightClickListener(ControlCenterFragment host) {
        this.host = host;
    }
}

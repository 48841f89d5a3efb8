/*
 * Keeps the activity's control-center visibility in step with the sliding panel's settled state
 * and raises its pendingSlide flag on some of those states. Slide offsets during a drag are
 * ignored.
 */
package com.abc.launcherapp.activity;

import com.abc.launcherapp.slideuplayout.SlidingUpPanelLayout;

public final class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final SetLauncherActivity activity;

    public SlidingPanelListener(SetLauncherActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so dragging the panel changes nothing until it settles into a state.
     */
    @Override
    public final void onPanelSlide() {

    }

    @Override
    public final void onPanelStateChanged(final SlidingUpPanelLayout.PanelState newState) {
        boolean visible;
        // EXPANDED falls through into ANCHORED, so both states show the control center.
        switch (newState) {
            case EXPANDED:
            case ANCHORED:
                visible = true;
                // Only EXPANDED and COLLAPSED set pendingSlide, never ANCHORED. Nothing
                // here resets it to false.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    activity.pendingSlide = true;
                }
                activity.setControlCenterVisible(visible);
                break;
            case COLLAPSED:
                visible = false;
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                   activity.pendingSlide = true;
                }

                activity.setControlCenterVisible(visible);
                break;
            // Any other state leaves both the control-center visibility and pendingSlide
            // unchanged.
            default:
                break;
        }
    }
}

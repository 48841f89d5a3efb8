/*
 * Sets the music stream volume to each value the control center's volume slider reports; drag
 * start and drag end do nothing.
 */
package app.settings;

import android.media.AudioManager;

import com.abc.launcherapp.view.BoxedVertical;

public final class VolumeListener implements BoxedVertical.ValueListener {
    public final ControlCenterFragment host;

    public VolumeListener(ControlCenterFragment host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged(int newValue) {
        // Flags 0 changes the volume without showing the system volume UI or playing a sound.
        // newValue must lie between 0 and the stream's maximum volume.
        this.host.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newValue, 0);
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragEnd() {
    }
}

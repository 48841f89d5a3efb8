/*
 * Raises the music stream volume by one step per click and shows the system volume UI.
 */
package app.assist.ui;

import android.media.AudioManager;
import android.view.View;

public final class VolumeUpClickListener implements View.OnClickListener{

    public final AudioManager audioManager;
    public VolumeUpClickListener(AudioManager audioManager){
        this.audioManager = audioManager;
    };

    @Override
    public void onClick(View view) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }
}

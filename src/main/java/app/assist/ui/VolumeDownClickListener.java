/*
 * Lowers the music stream volume by one step per click and shows the system volume UI through
 * FLAG_SHOW_UI.
 */
package app.assist.ui;

import android.media.AudioManager;
import android.view.View;

public final class VolumeDownClickListener implements View.OnClickListener{

    public final AudioManager audioManager;
    public VolumeDownClickListener(AudioManager audioManager){
        this.audioManager = audioManager;
    };

    @Override
    public void onClick(View view) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}

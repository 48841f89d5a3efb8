// Stand-in for IndicatorSeekBar's SeekParams (not served): the state handed to the seek listener.
package com.warkiz.widget;

public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}

// Stand-in for IndicatorSeekBar's OnSeekChangeListener (not served), under the name the app's code
// uses for it: told of every progress change and of the start and end of a drag.
package listeners;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.SeekParams;

public interface Listener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

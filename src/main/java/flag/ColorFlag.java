/*
 * Fills a flag layout with the picked colour: on each refresh from the picker it shows the
 * envelope's hex code after a "#" and paints the swatch view in that colour.
 */
package flag;

import android.content.Context;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/**
 * The colour picker's flag: a swatch of the colour under the selector and its hex code.
 */
public class ColorFlag extends FlagView {
    private final TextView colorCode;
    /**
     * Both views are found once in the constructor, in the inflated flag layout.
     */
    private final android.view.View swatch;

    public ColorFlag(Context context) {
        super(context, R.layout.layout_color_flag);
        colorCode = findViewById(R.id.flag_color_code);
        swatch = findViewById(R.id.flag_color_layout);
    }

    @Override
    public void onRefresh(ColorEnvelope colorEnvelope) {
        colorCode.setText("#" + colorEnvelope.getHexCode());
        swatch.setBackgroundColor(colorEnvelope.getColor());
    }

    /**
     * Flipping the flag changes nothing in it.
     */
    @Override
    public void onFlipped(Boolean isFlipped) {
    }
}

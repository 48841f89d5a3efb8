/*
 * Stand-in for the full colour picker dialog the theme customiser opens (colorpicker), whose
 * library no registry serves. It hands the work on to skydoves' ColorPickerDialog, which is
 * served: an HSV palette in an alert dialog whose OK reports the chosen colour. The indicator is
 * the ring that marks the chosen point on the palette.
 */
package colorpicker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public class ColorPickerDialog {
    public boolean showIndicator;
    public int indicatorColor;
    public String title;
    public ColorSelectListener colorSelectListener;
    private final Context context;

    public ColorPickerDialog(Context context) {
        this.context = context;
    }

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    public void show() {
        com.skydoves.colorpickerview.ColorPickerDialog.Builder builder = new com.skydoves.colorpickerview.ColorPickerDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton("OK", (ColorEnvelopeListener) (envelope, fromUser) -> {
            if (colorSelectListener != null) colorSelectListener.onColorSelected(envelope.getColor());
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        if (showIndicator) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setSize(48, 48);
            ring.setStroke(6, indicatorColor);
            builder.getColorPickerView().setSelectorDrawable(ring);
        }
        builder.show();
    }
}

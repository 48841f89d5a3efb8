/*
 * Draws twelve fixed colours as equal-width cells across the view and rings the cell whose colour
 * equals the current one. A lift maps its x to a cell, makes that colour current and passes it to
 * the listener; setColor moves the ring without calling the listener. A colour that is not in the
 * list rings no cell.
 */
package com.abc.launcherapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.recycler.ColorPickerListener;
import colors.ColorHelper;

/**
 * A row of colour swatches. A tap picks the swatch under the finger and reports its colour to the
 * listener; the swatch of the current colour is ringed.
 */
public class ColorPickerView extends View {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800,
            0xFFFFEB3B, 0xFF4CAF50, 0xFF009688, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private ColorPickerListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setColorPickerListener(ColorPickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COLORS.length;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (COLORS[i] == color) {
                paint.setStyle(Paint.Style.STROKE);
                // The ring is inset by an eighth of a cell width and is that thick, drawn in black
                // on light colours and white on dark ones.
                paint.setStrokeWidth(cell / 8);
                paint.setColor(ColorHelper.isLightColor(color) ? Color.BLACK : Color.WHITE);
                canvas.drawRect(i * cell + cell / 8, cell / 8, (i + 1) * cell - cell / 8, getHeight() - cell / 8, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Example: width 600 gives 50 px cells, so x 130 falls in cell 2. A lift outside the
            // view is clamped to the first or last cell.
            int i = (int) (event.getX() * COLORS.length / getWidth());
            setColor(COLORS[Math.max(0, Math.min(i, COLORS.length - 1))]);
            if (listener != null) {
                listener.onColorChanged(color);
            }
        }
        // True for every action keeps the down, so the lift arrives here. The listener is called
        // on every lift, even when the picked colour is already current.
        return true;
    }
}

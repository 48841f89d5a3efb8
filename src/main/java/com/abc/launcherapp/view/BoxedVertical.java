/*
 * Keeps an integer value in 0..max and draws it as a white fill rising from the bottom of a dark
 * translucent rounded box. onTouchEvent maps each touch height to a value through updateFromTouch,
 * which redraws and tells the listener only when the value changes; the listener also hears when a
 * drag begins and ends. setValue clamps and redraws without telling anyone.
 */
package com.abc.launcherapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

/**
 * Vertical slider in a rounded box, filled from the bottom up to its value (0 to android:max,
 * default 100). Dragging sets the value from the touch height and tells the listener; setValue
 * moves it without telling.
 */
public class BoxedVertical extends View {

    /** Told when a drag starts, of each value it sets, and when it ends. */
    public interface ValueListener {
        void onValueChanged(int value);

        void onDragStart();

        void onDragEnd();
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path clip = new Path();
    /**
     * Fixed at 20 dp, turned into pixels with the display density.
     */
    private final float cornerRadius;
    /**
     * Never below 1, so the divisions by max in onDraw and updateFromTouch stay defined.
     */
    private int max = 100;
    private int value;
    private ValueListener listener;

    public BoxedVertical(Context context) {
        this(context, null);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoxedVertical);
            // A max of 0 or less in the attributes becomes 1.
            max = Math.max(1, a.getInt(R.styleable.BoxedVertical_android_max, max));
            a.recycle();
        }
        cornerRadius = 20 * getResources().getDisplayMetrics().density;
        boxPaint.setColor(Color.argb(140, 60, 60, 60));
        fillPaint.setColor(Color.WHITE);
    }

    public void setOnBoxedPointsChangeListener(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range input is clamped: with max 100, -5 becomes 0 and 150 becomes 100.
     */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(max, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        box.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        // Both the box and the fill are drawn under this rounded clip, so the fill's corners
        // follow the box.
        canvas.clipPath(clip);
        canvas.drawRect(box, boxPaint);
        // Top edge of the fill, measured down from the view's top. Example: height 400, value 25
        // and max 100 give 400 - 100 = 300.
        float top = getHeight() - getHeight() * (float) value / max;
        canvas.drawRect(0, top, getWidth(), getHeight(), fillPaint);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents from taking the gesture while the slider is dragged; released
                // again at up or cancel.
                disallowParentIntercept(true);
                if (listener != null) {
                    listener.onDragStart();
                }
                // A tap alone sets the value from where it lands, without any move.
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                if (listener != null) {
                    listener.onDragEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private void updateFromTouch(float y) {
        if (getHeight() == 0) {
            return;
        }
        // Inverts y so that the bottom is 0 and the top is max. Example: height 400, max 100 and y
        // 100 give round(100 * 300 / 400) = 75; touches above or below the view are clamped to max
        // or 0.
        int newValue = Math.round(max * (getHeight() - y) / getHeight());
        newValue = Math.max(0, Math.min(max, newValue));
        // An unchanged value causes no redraw and no callback, so small moves within one step are
        // silent.
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onValueChanged(value);
            }
        }
    }
}

package com.abc.launcherapp;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Touch events dispatched straight to a view. */
public final class Touches {
    private Touches() {
    }

    /** One touch event at the view's own coordinates. */
    public static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Draws a pattern on a 3 x 3 pattern pad through the dots at the given grid cells (row, column
     * pairs): down on the first, a move to each of the others, up on the last.
     */
    public static void drawPattern(View pad, int... cells) {
        float cell = pad.getWidth() / 3f;
        touch(pad, MotionEvent.ACTION_DOWN, (cells[1] + .5f) * cell, (cells[0] + .5f) * cell);
        for (int i = 2; i < cells.length; i += 2) {
            touch(pad, MotionEvent.ACTION_MOVE, (cells[i + 1] + .5f) * cell, (cells[i] + .5f) * cell);
        }
        touch(pad, MotionEvent.ACTION_UP, (cells[cells.length - 1] + .5f) * cell, (cells[cells.length - 2] + .5f) * cell);
    }
}

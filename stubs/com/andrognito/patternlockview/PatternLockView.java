/*
 * Stand-in for PatternLockView (com.andrognito.patternlockview), which no registry serves: a 3x3
 * grid of dots on which the user draws a pattern with one finger. It records the dots the finger
 * passes over (a dot skipped between two chosen ones joins too), draws them joined by lines, and
 * reports the start, each new dot, the finished pattern and its clearing to its listeners. The view
 * mode colours the drawn pattern: 0 correct, 1 auto-draw, 2 wrong.
 */
package com.andrognito.patternlockview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pattern.PatternListener;

public class PatternLockView extends View {
    private static final int DOT_COUNT = 3;
    private static final int[] MODE_COLORS = {0xFF2196F3, 0xFF4CAF50, 0xFFF44336};

    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[][] chosen = new boolean[DOT_COUNT][DOT_COUNT];
    private final List<PatternListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = 0;
    private float reveal = 1f;
    private float fingerX, fingerY;
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches View here, so a dot count, dot sizes or state colours set in
     * XML have no effect, unlike the library, which reads them; the grid is always 3x3 in fixed
     * colours.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void addPatternLockListener(PatternListener listener) {
        listeners.add(listener);
    }

    /** Grows the dots in from nothing, as when the view first shows. */
    public void playRevealAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            reveal = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // square unless the height is fixed
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        setMeasuredDimension(width, resolveSize(width, heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) {
                    clear();
                }
                viewMode = 0;
                drawing = true;
                for (PatternListener l : listeners) l.onStarted();
                hit(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    hit(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                hit(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel ends the pattern as a lift does and reports it complete, unlike the
            // library, which resets the pattern and reports it cleared.
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                if (!pattern.isEmpty()) {
                    for (PatternListener l : listeners) l.onComplete(new ArrayList<>(pattern));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void clear() {
        pattern.clear();
        for (boolean[] row : chosen) java.util.Arrays.fill(row, false);
        for (PatternListener l : listeners) l.onCleared();
    }

    private float cellWidth() {
        return getWidth() / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return getHeight() / (float) DOT_COUNT;
    }

    private void hit(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return;
        int column = (int) (x / cellWidth());
        int row = (int) (y / cellHeight());
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT || chosen[row][column]) return;
        float dx = x - centerX(column), dy = y - centerY(row);
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        if (dx * dx + dy * dy > radius * radius) return;
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            // a dot lying exactly between the last one and this one is passed over, so it joins
            if ((last.row + row) % 2 == 0 && (last.column + column) % 2 == 0) {
                add((last.row + row) / 2, (last.column + column) / 2);
            }
        }
        add(row, column);
    }

    private void add(int row, int column) {
        if (chosen[row][column]) return;
        chosen[row][column] = true;
        pattern.add(new Dot(row, column));
        for (PatternListener l : listeners) l.onProgress();
    }

    private float centerX(int column) {
        return (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return (row + 0.5f) * cellHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(cellWidth(), cellHeight());
        int color = MODE_COLORS[Math.max(0, Math.min(viewMode, MODE_COLORS.length - 1))];
        linePaint.setColor(color);
        linePaint.setStrokeWidth(cell * 0.06f);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY, linePaint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dotPaint.setColor(chosen[row][column] ? color : Color.GRAY);
                float radius = cell * (chosen[row][column] ? 0.12f : 0.08f) * reveal;
                canvas.drawCircle(centerX(column), centerY(row), radius, dotPaint);
            }
        }
    }

    /** One dot of the grid, by row and column from the top left. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}

// Stand-in for IndexFastScrollRecyclerView (in.myinnos, not served): a RecyclerView that draws an
// index bar of section letters down its right edge (the adapter's SectionIndexer sections, else
// A-Z) and scrolls to a section's first item when the bar is touched or dragged.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private float barAlpha = 0.6f;
    private float strokeWidthPx;
    private float marginPx;
    private float textSizePx;
    private boolean previewVisible = true;
    private boolean barVisible = true;
    private boolean touching;
    private int currentSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marginPx = dp(5);
        textSizePx = sp(12);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexBarTransparentValue(float value) {
        barAlpha = value;
        invalidate();
    }

    public void setIndexBarStrokeWidth(int widthDp) {
        strokeWidthPx = dp(widthDp);
        invalidate();
    }

    public void setIndexbarMargin(float marginDp) {
        marginPx = dp(marginDp);
        invalidate();
    }

    public void setIndexTextSize(int sizeSp) {
        textSizePx = sp(sizeSp);
        invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        previewVisible = visible;
        invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        barVisible = visible;
        invalidate();
    }

    /** The sections named by the adapter's SectionIndexer, or A-Z when it has none. */
    public String[] getSections() {
        if (getAdapter() instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) getAdapter()).getSections();
            if (sections != null && sections.length > 0) {
                String[] names = new String[sections.length];
                for (int i = 0; i < sections.length; i++) {
                    names[i] = String.valueOf(sections[i]);
                }
                return names;
            }
        }
        return LETTERS;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!barVisible) {
            return;
        }
        String[] sections = getSections();
        textPaint.setTextSize(textSizePx);
        float width = textSizePx * 2;
        barRect.set(getWidth() - marginPx - width, marginPx, getWidth() - marginPx, getHeight() - marginPx);
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha((int) (255 * barAlpha));
        canvas.drawRoundRect(barRect, width / 2, width / 2, barPaint);
        if (strokeWidthPx > 0) {
            strokePaint.setStrokeWidth(strokeWidthPx);
            canvas.drawRoundRect(barRect, width / 2, width / 2, strokePaint);
        }
        float cell = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i], barRect.centerX(), barRect.top + cell * i + (cell + textSizePx) / 2, textPaint);
        }
        if (previewVisible && touching && currentSection >= 0 && currentSection < sections.length) {
            float size = textSizePx * 4;
            RectF preview = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            barPaint.setAlpha(200);
            canvas.drawRoundRect(preview, size / 8, size / 8, barPaint);
            textPaint.setTextSize(size / 2);
            canvas.drawText(sections[currentSection], preview.centerX(), preview.centerY() + size / 6, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && inBar(e.getX(), e.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!inBar(e.getX(), e.getY())) {
                    break;
                }
                touching = true;
                scrollToSectionAt(e.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touching) {
                    break;
                }
                scrollToSectionAt(e.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) {
                    break;
                }
                touching = false;
                currentSection = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean inBar(float x, float y) {
        return barVisible && barRect.width() > 0 && x >= barRect.left && y >= barRect.top && y <= barRect.bottom;
    }

    private void scrollToSectionAt(float y) {
        String[] sections = getSections();
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        int position = section;
        if (getAdapter() instanceof SectionIndexer) {
            position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        }
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            invalidate();
            return;
        }
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Draws letter headers in a RecyclerView: getItemOffsets opens a gap of headerHeight above each
 * child whose adapter position the callback marks as a section start, and onDraw paints the letter
 * into that gap, taken from the first TextView with text found depth-first in the child. Both ask
 * the same callback, so it must answer the same way for a position.
 */
package text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a header of headerHeight pixels above each item that starts a section, labelled with the
 * upper-cased first letter of the item's text.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Tells which positions start a new section.
     */
    public interface SectionCallback {
        boolean isNewSection(int position);
    }

    public final int headerHeight;
    public final SectionCallback callback;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(int headerHeight, SectionCallback callback) {
        this.headerHeight = headerHeight;
        this.callback = callback;
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        // Text is half the header height, e.g. 24 px for a 48 px header.
        textPaint.setTextSize(headerHeight * 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child without an adapter position, such as one being removed, gets no gap.
        if (position != RecyclerView.NO_POSITION && callback.isNewSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !callback.isNewSection(position)) {
                continue;
            }
            String title = firstLetter(child);
            if (title.isEmpty()) {
                continue;
            }
            // Centres the text in the gap: its middle is top - headerHeight/2, and subtracting
            // half of descent+ascent (negative) moves the baseline down; e.g. top 200, header 48,
            // ascent -20, descent 5 gives 200 - 24 + 7.5 = 183.5.
            float baseline = child.getTop() - headerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            // Indented a third of the header height past the child's left padding.
            canvas.drawText(title, child.getLeft() + child.getPaddingLeft() + headerHeight / 3f, baseline, textPaint);
        }
    }

    private static String firstLetter(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only the first character is used, upper-cased in the default locale.
            return text == null || text.length() == 0 ? "" : String.valueOf(text.charAt(0)).toUpperCase();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, so the earliest descendant TextView with text decides the letter.
                String letter = firstLetter(group.getChildAt(i));
                if (!letter.isEmpty()) {
                    return letter;
                }
            }
        }
        return "";
    }
}

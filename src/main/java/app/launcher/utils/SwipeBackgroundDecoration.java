/*
 * ItemTouchHelper callback for a RecyclerView that lets rows be swiped left or right but never
 * reordered. Handling the swipe itself is left to subclasses, which must implement onSwiped. Child
 * drawing is delegated to the default ItemTouchHelper behavior, alongside a paint set up to erase
 * pixels.
 */
package app.launcher.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeBackgroundDecoration extends ItemTouchHelper.Callback {
    public Paint paint;

    public SwipeBackgroundDecoration() {
        Color.parseColor("#b80f0a");
        new ColorDrawable();
        paint = new Paint();
        // CLEAR mode makes anything drawn with this paint erase pixels to transparency instead of
        // painting color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Rows are swiped away to either side and never dragged. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false rejects every move, which matches the drag flags of 0.
        return false;
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;

        itemView.getHeight();
        if (dX == 0 && !isCurrentlyActive) {
            // Clears the area uncovered by the swiped item
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}

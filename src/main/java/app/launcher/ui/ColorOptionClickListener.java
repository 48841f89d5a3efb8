/*
 * Handles a tap on one color option. It moves the adapter's selection to colorIndex and redraws
 * both the old and new rows. When a listener is set, it shows the option's image in the customize
 * screen's two image views.
 */
package app.launcher.ui;

import android.view.View;

import app.actions.CustomizeCallback;
import model.WallpaperItem;

public final class ColorOptionClickListener implements View.OnClickListener {
    public final ColorSelectAdapter adapter;
    public final int colorIndex;
    public final WallpaperItem option;

    public ColorOptionClickListener(ColorSelectAdapter adapter, int colorIndex, WallpaperItem option) {
        this.adapter = adapter;
        this.colorIndex = colorIndex;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        ColorSelectAdapter colorSelectAdapter = this.adapter;
        colorSelectAdapter.isReady = false;
        // The old position is refreshed before selectedPosition is reassigned, so both rows
        // redraw.
        colorSelectAdapter.notifyItemChanged(colorSelectAdapter.selectedPosition);
        colorSelectAdapter.notifyItemChanged(colorSelectAdapter.selectedPosition = this.colorIndex);
        ColorSelectAdapter.ColorSelectListener listener = this.adapter.listener;
        if (listener != null) {
            int image = this.option.getImage();
            // The cast requires the adapter's listener to be a CustomizeCallback.
            CustomizeCallback callback = (CustomizeCallback) listener;
            callback.activity.ivImage.setImageResource(image);
            callback.activity.ivColor.setImageResource(image);
        }
    }
}

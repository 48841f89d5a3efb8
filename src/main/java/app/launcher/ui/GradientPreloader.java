/*
 * Fills the host adapter's colorItems with eighteen gradient drawables, adding each one through
 * ListItemFactory.addItem in order from the first to the eighteenth.
 */
package app.launcher.ui;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import app.actions.ListItemFactory;

public final class GradientPreloader implements Runnable {
    public final ColorSelectAdapter host;

    public GradientPreloader(ColorSelectAdapter colorSelectAdapter) {
        this.host = colorSelectAdapter;
    }

    /**
     * run makes no notify call of its own, so the adapter is not told here that items were added.
     */
    @Override
    public final void run() {
        // Items are appended in this fixed order, so their positions in colorItems follow it.
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_1, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_2, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_3, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_4, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_5, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_6, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_7, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_8, this.host.colorItems);
        // The ninth entry uses the resource ic_gradient_bg_9___1; the other seventeen use the
        // plain numbered names.
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_9___1, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_10, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_11, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_12, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_13, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_14, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_15, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_16, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_17, this.host.colorItems);
        ListItemFactory.addItem(R.drawable.ic_gradient_bg_18, this.host.colorItems);
    }
}

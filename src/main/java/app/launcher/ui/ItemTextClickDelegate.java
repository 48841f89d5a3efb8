/*
 * Forwards a tap on a row's badge view to the row container, reusing the container's launch
 * listener.
 */
package app.launcher.ui;

import android.view.View;

public

final class ItemTextClickDelegate implements View.OnClickListener {


    public final DefaultAppsAdapter.DefaultAppViewHolder holder;

    public ItemTextClickDelegate(DefaultAppsAdapter.DefaultAppViewHolder holder) {

        this.holder = holder;

    }

    @Override
    public final void onClick(View view) {


        // Works only after onBindViewHolder has set the container's listener; before that, the
        // call produces no launch.
        this.holder.container.performClick();


    }

}

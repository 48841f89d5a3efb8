/*
 * Shows the menu layout and sets the panel layout to GONE, so only the menu takes space; the panel
 * listener does the reverse.
 */
package app.assist.ui;

import android.view.View;
import android.widget.RelativeLayout;

public final class SwitchToMenuClickListener implements View.OnClickListener{

    public final RelativeLayout menuLayout;
    public final RelativeLayout panelLayout;
    public SwitchToMenuClickListener(RelativeLayout menuLayout, RelativeLayout panelLayout) {
        this.menuLayout = menuLayout;
        this.panelLayout = panelLayout;
    }

    @Override
    public void onClick(View view) {
        menuLayout.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.GONE);

    }

}

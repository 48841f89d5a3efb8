/*
 * Shows the panel layout and sets the menu layout to GONE, so only the panel takes space; the menu
 * listener does the reverse.
 */
package app.assist.ui;

import android.view.View;
import android.widget.RelativeLayout;

public final class SwitchToPanelClickListener implements View.OnClickListener{

    public final RelativeLayout menuLayout;
    public final RelativeLayout panelLayout;
    public SwitchToPanelClickListener(RelativeLayout menuLayout, RelativeLayout panelLayout) {
        this.menuLayout = menuLayout;
        this.panelLayout = panelLayout;
    }

    @Override
    public void onClick(View view) {
        menuLayout.setVisibility(View.GONE);
        panelLayout.setVisibility(View.VISIBLE);

    }

}

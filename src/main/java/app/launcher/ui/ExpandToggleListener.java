/*
 * Toggles one notification row between collapsed and expanded, using the details layout's
 * visibility as the current state. Each step looks the notification up again in keyStore.keyMap by
 * key, so it reads the current entry, and it throws NullPointerException if the key is gone.
 * Expanding shows bigText and rebuilds the action buttons through the owning
 * IslandNotificationAdapter; collapsing restores tv_text.
 */
package app.launcher.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.utils.SystemUtils;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import model.NotificationInfo2;

import java.util.Objects;

// Handles expanding or collapsing a notification
public final class ExpandToggleListener implements View.OnClickListener {

    public final String key;
    public final TextView summaryText;
    public final LinearLayout detailsLayout;
    public final RelativeLayout bottomPanel;
    public final ImageView arrowIcon;
    public final NotificationInfo2 keyStore;
    public final IslandNotificationAdapter owner;

    public ExpandToggleListener(IslandNotificationAdapter owner,
                         LinearLayout detailsLayout,
                         ImageView arrowIcon,
                         RelativeLayout bottomPanel,
                         TextView summaryText,
                         NotificationInfo2 keyStore,
                         String key) {
        this.owner = owner;
        this.detailsLayout = detailsLayout;
        this.arrowIcon = arrowIcon;
        this.bottomPanel = bottomPanel;
        this.summaryText = summaryText;
        this.keyStore = keyStore;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // Collapse if already expanded
        if (detailsLayout.getVisibility() == View.VISIBLE) {
            arrowIcon.setImageResource(R.drawable.arrow_down);
            detailsLayout.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            // The collapsed summary goes back to tv_text, replacing bigText if the expand step had
            // shown it.
            TextView textView = this.summaryText;
            NotificationInfo2 info = keyStore.keyMap.get(key);
            Objects.requireNonNull(info);
            textView.setText(info.tv_text.toString());
            return;
        }

        // If has big text, show it
        NotificationInfo2 info = keyStore.keyMap.get(key);
        Objects.requireNonNull(info);
        // An empty bigText leaves the summary showing whatever text it already had.
        if (!info.bigText.toString().isEmpty()) {
            TextView textView = this.summaryText;
            NotificationInfo2 info2 = keyStore.keyMap.get(key);
            Objects.requireNonNull(info2);
            textView.setText(info2.bigText.toString());
        }

        // Expand view
        arrowIcon.setImageResource(R.drawable.arrow_up);
        detailsLayout.setVisibility(View.VISIBLE);
        // Old children are cleared on every expand, so repeated toggles do not stack copies of the
        // action buttons.
        detailsLayout.removeAllViews();

        // Add buttons if available
        NotificationInfo2 info3 = keyStore.keyMap.get(key);
        Objects.requireNonNull(info3);
        if (info3.actions != null) {
            // Handler() binds to the current thread's Looper, which is the main thread during a
            // click, so the padding and buttons are applied in a later message after this click
            // returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The padding of 10dp on top and 5dp below is converted to pixels with the
                    // owner's context.
                    detailsLayout.setPadding(
                            0,
                            (int) SystemUtils.dpToPx(10.0F, owner.context),
                            0,
                            (int) SystemUtils.dpToPx(5.0F, owner.context)
                    );
                    NotificationInfo2 info4 = keyStore.keyMap.get(key);
                    Objects.requireNonNull(info4);
                    owner.addActionButtons(info4, detailsLayout);
                    return;
                }
            });
        } else {
            // Without actions, the layout is left empty and has no padding.
            detailsLayout.setPadding(0, 0, 0, 0);
            return;
        }
        return;
    }
}

/*
 * Toggles a notification row between collapsed and expanded by flipping the visibility of its
 * action container. Collapsing restores the short text and rebuilds the message rows through
 * IslandNotificationAdapter.addMessageRows. Expanding shows the long text, then either adds action
 * buttons or inflates one sub item per grouped notification in keyMap. Each sub item gets its own
 * ExpandToggleListener and RemoveItemListener.
 */
package app.launcher.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.AccessibilityServiceExt;

import de.hdodenhof.circleimageview.CircleImageView;

import app.launcher.utils.SystemUtils;

import model.NotificationInfo2;

import java.util.ArrayList;
import java.util.Iterator;

public

        final class NotificationExpandListener implements View.OnClickListener {

    public final IslandNotificationAdapter.NotificationViewHolder holder;
    public final ArrayList items;
    public final NotificationInfo2 notification;

    public NotificationExpandListener(IslandNotificationAdapter.NotificationViewHolder holder, ArrayList items, NotificationInfo2 notification) {
        this.holder = holder;
        this.items = items;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {

        // The holder may have been unbound or moved since the listener was set, so a stale or
        // missing position (-1) exits before items is indexed.
        int position = holder.self.getAdapterPosition();

        if (position < 0 || position >= items.size()) return;


        // The action container's visibility is the only expanded/collapsed flag, so this branch
        // collapses and the else branch expands.
        if (holder.self.actionContainer.getVisibility() == View.VISIBLE) {

            holder.self.arrowIcon.setImageResource(R.drawable.arrow_down);

            holder.self.actionContainer.setVisibility(View.GONE);
            holder.self.replyContainer.setVisibility(View.GONE);

            // The text is read from items at the current position rather than from the captured
            // notification, so it follows the list's present contents.
            holder.self.subText.setText(((NotificationInfo2) items.get(holder.self.getAdapterPosition())).tv_text.toString());

            // Cleared first so addMessageRows does not append a second copy of the rows.
            holder.self.groupMessageParent.removeAllViews();

            IslandNotificationAdapter.addMessageRows(holder.adapter, notification, holder.self.groupMessageParent);

        } else {

            // An empty bigText leaves the short text in place rather than blanking it.
            if (!notification.bigText.toString().isEmpty()) {

                holder.self.subText.setText(((NotificationInfo2) items.get(holder.self.getAdapterPosition())).bigText.toString());

            }

            holder.self.arrowIcon.setImageResource(R.drawable.arrow_up);

            holder.self.actionContainer.setVisibility(View.VISIBLE);

            // Both containers are emptied before refilling, so repeated expand taps do not stack
            // duplicate buttons or sub items.
            holder.self.actionContainer.removeAllViews();
            holder.self.groupMessageParent.removeAllViews();

            // Notifications with actions show buttons with 10dp top and 5dp bottom padding; those
            // without actions show their grouped entries instead.
            if (notification.actions != null) {

                holder.adapter.addActionButtons(notification, holder.self.actionContainer);

                holder.self.actionContainer.setPadding(0, (int) SystemUtils.dpToPx(10.0f, holder.adapter.context), 0, (int) SystemUtils.dpToPx(5.0f, holder.adapter.context));

            } else {

                IslandNotificationAdapter adapter = holder.adapter;
                LinearLayout groupMessageContainer = holder.self.groupMessageParent;

                NotificationInfo2 notification = this.notification;
                LinearLayout parent = groupMessageContainer;
                // One sub item per grouped notification
                Iterator<String> iterator = notification.keyMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Keys whose map value is null are skipped, so they produce no sub item.
                    if (notification.keyMap.get(key) != null) {
                        // Inflated without a parent, so layout params are set when addView
                        // attaches the view below.
                        View itemView = LayoutInflater.from(adapter.context).inflate(R.layout.notification_list_sub_item, null);
                        TextView appTitle = (TextView) itemView.findViewById(R.id.tv_app_title);
                        TextView text = (TextView) itemView.findViewById(R.id.tv_text);
                        TextView subText = (TextView) itemView.findViewById(R.id.sub_tv_text);
                        CircleImageView senderIcon = (CircleImageView) itemView.findViewById(R.id.civ_senderIcon);
                        LinearLayout actionContainer = (LinearLayout) itemView.findViewById(R.id.notification_action_container);
                        RelativeLayout replyContainer = (RelativeLayout) itemView.findViewById(R.id.notification_material_reply_container);
                        ImageView arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_iv);
                        ImageView notificationpicture = (ImageView) itemView.findViewById(R.id.notification_picture);
                        // A missing sender icon clears the image and collapses the view, so no
                        // image is left behind and no empty gap is shown.
                        if (notification.keyMap.get(key).senderIcon != null) {
                            senderIcon.setVisibility(View.VISIBLE);
                            senderIcon.setImageBitmap(notification.keyMap.get(key).senderIcon);
                        } else {
                            senderIcon.setImageResource(0);
                            senderIcon.setVisibility(View.GONE);
                        }
                        Bitmap bitmap = null;
                        if (notification.keyMap.get(key).picture != null) {
                            bitmap = notification.keyMap.get(key).picture;
                        }
                        // A null bitmap clears the picture view, so an entry without a picture
                        // shows none.
                        notificationpicture.setImageBitmap(bitmap);
                        if (notification.keyMap.get(key).picture != null) {
                            notificationpicture = (ImageView) itemView.findViewById(R.id.notification_picture);
                            bitmap = notification.keyMap.get(key).picture;
                        } else {
                            notificationpicture = (ImageView) itemView.findViewById(R.id.notification_picture);
                        }
                        notificationpicture.setImageBitmap(bitmap);
                        // The title slot shows the post time as relative text; adapter.context
                        // must be an AccessibilityServiceExt for this cast.
                        appTitle.setText(((AccessibilityServiceExt) adapter.context).islandStyle.formatTimeAgo(notification.keyMap.get(key).postTime));
                        text.setText(notification.keyMap.get(key).tv_title);
                        subText.setText(notification.keyMap.get(key).tv_text.toString());

                        // The arrow appears when the entry has actions or a non-empty bigText,
                        // meaning there is something to expand; otherwise it is hidden.
                        if (notification.keyMap.get(key).actions != null) {

                            arrowIcon.setVisibility(View.VISIBLE);
                        } else if (notification.keyMap.get(key).bigText.toString().isEmpty()) {
                            arrowIcon.setVisibility(View.GONE);
                        } else {
                            arrowIcon.setVisibility(View.VISIBLE);
                        }
                        // Each sub item gets its own toggle bound to its key, so expanding one
                        // entry leaves its siblings alone.
                        arrowIcon.setOnClickListener(new ExpandToggleListener(adapter, actionContainer, arrowIcon, replyContainer, subText, notification, key));
                        // Tapping the sub item's body hands its key, parent and view to
                        // RemoveItemListener.
                        itemView.setOnClickListener(new RemoveItemListener(notification, key, parent, itemView));
                        parent.addView(itemView);
                    }
                }

                // Sub items carry their own spacing, so the container padding from the actions
                // case is reset to zero.
                holder.self.actionContainer.setPadding(0, 0, 0, 0);

            }
        }
    }
}

/*
 * Feeds the compact island strip. Each notification becomes one notification_icon_item cell, with
 * a left app icon and time and a right sender icon or first word of the title. A tap passes
 * through IconClickListener to the shared ItemEventListener: first onReset, then onItemAction with
 * the notification and its position. The context must be an AccessibilityServiceExt, whose
 * islandStyle supplies text colour and time formatting.
 */
package app.launcher.ui;

import android.graphics.Color;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import com.abc.launcherapp.service.AccessibilityServiceExt;

import app.recycler.ItemEventListener;

import model.NotificationInfo2;

import java.util.ArrayList;

public

final class NotificationIconAdapter extends RecyclerView.Adapter {


    public final Context context;
    public final ArrayList<NotificationInfo2> items;
    public final ItemEventListener listener;
    /**
     * Set by onCreateViewHolder to the last ViewGroup it received; null until the first holder is
     * created.
     */
    public ViewGroup parent;

    /**
     * Static holder that caches the four views of a cell; it needs no adapter reference.
     */
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView leftIcon;
        public final TextView leftText;
        public final ImageView rightIcon;
        public final TextView rightText;

        public IconViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            this.rootView = view;
            View leftIconView = view.findViewById(R.id.island_small_left_iv);
            this.leftIcon = (ImageView) leftIconView;
            View leftTextView = view.findViewById(R.id.island_small_text_left);
            this.leftText = (TextView) leftTextView;
            View rightIconView = view.findViewById(R.id.island_small_image_right);
            this.rightIcon = (ImageView) rightIconView;
            View rightTextView = view.findViewById(R.id.island_small_text_right);
            this.rightText = (TextView) rightTextView;
        }

    }


    public NotificationIconAdapter(Context context,
                                   ArrayList<NotificationInfo2> items,
                                   ItemEventListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;

    }


    @Override
    public final int getItemCount() {

        ArrayList<NotificationInfo2> arrayList = this.items;

        // A null list counts as empty, so the strip shows no cells instead of throwing.
        return arrayList != null ? arrayList.size() : 0;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(this.context).inflate(R.layout.notification_icon_item, parent, false);

        this.parent = parent;

        return new IconViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        IconViewHolder holder = (IconViewHolder) viewHolder;

        // Cleared on every bind so a recycled cell carries no long-click behaviour from elsewhere.
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setLongClickable(false);

        holder.leftText.setTextColor(((AccessibilityServiceExt) this.context).islandStyle.defaultColor);
        holder.rightText.setTextColor(((AccessibilityServiceExt) this.context).islandStyle.defaultColor);

        // The holder's adapter position is used, not the position argument; both normally match
        // during a bind.
        NotificationInfo2 info = this.items.get(holder.getAdapterPosition());

        // With an app icon, the bitmap is tinted white and the post time is shown beside it;
        // without one, both are blanked so old content does not remain on reused cells.
        if (info.icon != null) {

            holder.leftIcon.setImageBitmap(info.icon);
            holder.leftIcon.setColorFilter(Color.WHITE);
            holder.leftText.setText(((AccessibilityServiceExt) this.context).islandStyle.formatTimeAgo(info.postTime));
        } else {

            holder.leftIcon.setImageBitmap(null);
            holder.leftText.setText("");
        }

        // The right side shows either the sender icon or a text fallback, never both.
        if (info.senderIcon != null) {

            holder.rightIcon.setVisibility(View.VISIBLE);

            holder.rightText.setVisibility(View.GONE);

            holder.rightIcon.setImageBitmap(info.senderIcon);
        } else {

            holder.rightIcon.setImageResource(0);
            holder.rightIcon.setVisibility(View.GONE);

            // Without a sender icon, show the first word of the title instead
            if (info.tv_title != null && info.tv_title.length() > 0) {
                holder.rightText.setVisibility(View.VISIBLE);
                String[] split = info.tv_title.toString().split(" ");
                if (split.length > 0) {
                    holder.rightText.setText(split[0]);
                } else {
                    holder.rightText.setText("");
                }
            } else {
                holder.rightText.setVisibility(View.GONE);
            }
        }

        // Listener holds the holder, not the item, so a click resolves the position at tap time.
        holder.itemView.setOnClickListener(new IconClickListener(holder));


    }



    /**
     * Stops any animation still running on the cell before RecyclerView reuses it.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

        ((IconViewHolder) viewHolder).rootView.clearAnimation();

    }

    public final class IconClickListener implements View.OnClickListener {
        public final IconViewHolder holder;

        public IconClickListener(IconViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            // Guards against -1 from an unbound holder and against a list that shrank since the
            // bind.
            int position = this.holder.getAdapterPosition();
            if (position >= 0 && position < NotificationIconAdapter.this.items.size()) {

                ItemEventListener eventListener = NotificationIconAdapter.this.listener;
                // onReset is called before onItemAction, so the listener clears its state before
                // handling the new selection.
                eventListener.onReset();

                NotificationIconAdapter.this.listener.onItemAction(NotificationIconAdapter.this.items.get(position),
                        position);
            }
        }
    }
}

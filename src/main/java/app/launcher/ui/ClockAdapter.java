/*
 * Shows ThemeInfo clock styles as rows, each with a preview bitmap read from a file path, a
 * TextClock and a date line. Each bind reads the item's image path, font names and colors. It
 * picks the time pattern from the shared LauncherHelper.use12HourFormat flag, so a change to that
 * flag shows only on rows bound afterwards.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.utils.LauncherHelper;
import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;
import androidx.core.content.res.ResourcesCompat;
import model.ThemeInfo;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public final class ClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // List of clock items
    public List<ThemeInfo> items;

    // App context
    public Context context;

    /**
     * Stored as given, not copied. The elements must be ThemeInfo, or the assignment in
     * onBindViewHolder throws ClassCastException.
     */
    public ClockAdapter(Context context, List clockList) {
        this.context = context;
        this.items = clockList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the clock item layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slide_item_store_container, parent, false);
        return new ClockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClockViewHolder clockHolder = (ClockViewHolder) holder;
        ThemeInfo clockItem = items.get(position);

        // Set preview image
        File imgFile = new File(clockItem.getImage());
        // Here getImage is a file path. If the file is missing, the stack trace is printed and the
        // image is cleared, so a recycled view does not keep its old bitmap.
        try (FileInputStream in = new FileInputStream(imgFile)) {
            // decodeStream returns null for a file that exists but is not a readable image, so
            // such a row also ends up with no bitmap.
            Bitmap bmp = BitmapFactory.decodeStream(in);
            clockHolder.previewImage.setImageBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
            clockHolder.previewImage.setImageBitmap(null);
        }

        // Format clock display
        if (LauncherHelper.use12HourFormat) {
            // The same pattern goes to both setters, so the TextClock ignores the system
            // 12/24-hour setting; with hh, a time of 14:05 shows as 02:05.
            clockHolder.clock.setFormat24Hour("hh:mm");
            clockHolder.clock.setFormat12Hour("hh:mm");
        } else {
            // HH runs from 00 to 23, so 14:05 shows as 14:05 whatever the system setting is.
            clockHolder.clock.setFormat12Hour("HH:mm");
            clockHolder.clock.setFormat24Hour("HH:mm");
        }

        // Set font styles
        int clockFontId = context.getResources()
                .getIdentifier(clockItem.getTypeface(), "font", context.getPackageName());
        // getIdentifier looks up a res/font entry by the name stored in the ThemeInfo; the time
        // and the date can use different fonts, taken from getTypeface and getTypeface1.
        int dateFontId = context.getResources()
                .getIdentifier(clockItem.getTypeface1(), "font", context.getPackageName());

        clockHolder.clock.setTypeface(ResourcesCompat.getFont(context, clockFontId));
        clockHolder.dateText.setTypeface(ResourcesCompat.getFont(context, dateFontId));

        // Set text color
        clockHolder.clock.setTextColor(clockItem.getColor());
        clockHolder.dateText.setTextColor(clockItem.getColor1());

        // Format calendar date
        Calendar calendar = Calendar.getInstance();
        // The date is written once at bind time as full weekday, full month name and day without a
        // leading zero, in the default locale. Unlike the TextClock, it does not refresh by
        // itself.
        clockHolder.dateText.setText(new SimpleDateFormat("EEEE, MMMM d").format(calendar.getTime()));
    }

    // ViewHolder class
    public final class ClockViewHolder extends RecyclerView.ViewHolder {

        // Clock background image
        public RoundedImageView previewImage;

        // Text clock view
        public TextClock clock;

        // Date text view
        public TextView dateText;

        // Constructor for viewholder
        public ClockViewHolder(View itemView) {
            super(itemView);
            previewImage = (RoundedImageView) itemView.findViewById(R.id.iv_image);
            clock = (TextClock) itemView.findViewById(R.id.txtTimeFormat);
            dateText = (TextView) itemView.findViewById(R.id.txtTime);
        }
    }
}
